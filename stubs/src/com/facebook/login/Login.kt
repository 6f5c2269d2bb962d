// Stand-in for Facebook login: the login screen hands back "facebook-token:<account>", or reports a cancel.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    /** The login screen answers on the main looper, as after it closes. */
    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        val callback = callback
        Handler(Looper.getMainLooper()).post {
            if (cancel) {
                callback?.onCancel()
            } else {
                val token = AccessToken("facebook-token:$account")
                AccessToken.setCurrentAccessToken(token)
                callback?.onSuccess(LoginResult(token))
            }
        }
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    companion object {
        /** E-mail of the account the login screen signs in. */
        @JvmField
        var account = "social@example.com"

        /** When set, the login screen reports a cancel. */
        @JvmField
        var cancel = false

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
