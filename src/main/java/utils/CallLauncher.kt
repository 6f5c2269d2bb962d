package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object CallLauncher {
    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    fun call(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
