// Stand-in for the Windows Live sign-in helper: hands back "windows-token:<account>", or reports a cancel.
package windows

import android.app.Activity
import android.os.Handler
import android.os.Looper

class WindowsLoginHelper {

    interface WindowsLoginListener {
        fun onSuccess(token: String?)

        fun onError(error: String?)

        fun onCancel()
    }

    /** The sign-in screen answers on the main looper, as after it closes. */
    fun login(activity: Activity, listener: WindowsLoginListener) {
        Handler(Looper.getMainLooper()).post {
            if (cancel) listener.onCancel() else listener.onSuccess("windows-token:$account")
        }
    }

    fun signOut() {
    }

    companion object {
        /** E-mail of the account the sign-in screen signs in. */
        @JvmField
        var account = "social@example.com"

        /** When set, the sign-in screen reports a cancel. */
        @JvmField
        var cancel = false
    }
}
