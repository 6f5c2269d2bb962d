package utils

import android.content.Context
import android.content.Intent
import com.quavebex.dominos.io.models.profile.ProfileDetail

/** Hands the loaded profile to another app through the system share sheet. */
object ProfileNavigatorHolder {
    fun openProfileDetail(context: Context?, profileDetail: ProfileDetail) {
        val text = listOfNotNull(profileDetail.firstName, profileDetail.lastName, profileDetail.email, profileDetail.contactPhone)
            .joinToString("\n")
        context?.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }
}
