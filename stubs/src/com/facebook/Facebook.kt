// Stand-in for the Facebook SDK core types used by Facebook login (AccessToken, CallbackManager, callbacks).
package com.facebook

import android.content.Intent

class AccessToken(val token: String) {
    /**
     * Always false in this stub, while the Facebook SDK compares the token's expiry date with the
     * current time.
     */
    val isExpired: Boolean
        get() = false

    companion object {
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }

        @JvmStatic
        fun expireCurrentAccessToken() {
            current = null
        }
    }
}

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)
