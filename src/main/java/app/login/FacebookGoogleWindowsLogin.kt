/*
 * Drives sign-in through Facebook, Google or a Windows helper and reports the outcome to a single
 * LoginListener. Each login method records the flow it starts in loginProvider, and
 * onActivityResult uses that value to route the returned result. Google results are decoded here.
 * Facebook results go to the CallbackManager, whose registered callback then notifies listeners. A
 * success passes a provider tag and a token, and failures become onError or onCancel. signOut ends
 * the Facebook session and any Google or Windows session this object created.
 */
package app.login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.quavebex.dominos.R
import result.AuthResult
import provider.SocialLoginProvider
import windows.WindowsLoginHelper

class FacebookGoogleWindowsLogin : SocialLoginProvider {

    /**
     * Names the flow started last; it stays NONE until a login method runs, and onActivityResult
     * does nothing for NONE or WINDOWS.
     */
    enum class LoginProvider {
        GOOGLE, FACEBOOK, WINDOWS, NONE
    }

    /**
     * Holds at most one listener, because addListener clears the list before adding.
     */
    private val listeners = mutableListOf<LoginListener>()
    /**
     * Created anew on each Facebook login; onActivityResult forwards Facebook results to it.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Built on the first Google login and reused until signOut resets it to null, so the sign-in
     * options are fixed once it is built.
     */
    private var googleClient: GoogleSignInClient? = null
    private var windowsLoginHelper: WindowsLoginHelper? = null
    private var loginProvider: LoginProvider = LoginProvider.NONE


    /**
     * Google failures reach listeners as cancellations, so no reason is passed on.
     */
    private fun notifyGoogleFailure() {
        listeners.forEach {
            it.onCancel()
        }
    }

    private fun notifyFacebookError(reason: String?) {
        listeners.forEach {
            it.onError(reason)
        }
    }

    private fun notifyFacebookCancel() {
        listeners.forEach {
            it.onCancel()
        }
    }

    private fun notifyGeneralError(reason: String?) {
        listeners.forEach {
            it.onError(reason)
        }
    }

    private fun notifyWindowsCancel() {
        listeners.forEach {
            it.onCancel()
        }
    }

    private fun notifyWindowsError(reason: String?) {
        listeners.forEach {
            it.onError(reason)
        }
    }
    /**
     * This function is to add a signin listener
     * to the provider
     */
    fun addListener(listener: LoginListener) {
        // Replaces any earlier listener, so only the latest one receives callbacks.
        listeners.clear()
        listeners.add(listener)
    }

    override fun onAuthResult(result: AuthResult) {
        // Every AuthResult delivered here reaches listeners through onError, carrying its error
        // message.
        notifyGeneralError(result.getErrorMessage())
    }

    fun signOut() {
        LoginManager.getInstance().logOut()
        // Copied to a local so the null check still holds for the calls below, even though the
        // property is mutable.
        val tempGoogleClient = googleClient
        if (tempGoogleClient != null) {
            // Sign-out and revocation run asynchronously, and their empty success listeners mean
            // completion is neither awaited nor reported.
            tempGoogleClient.signOut().addOnSuccessListener { }
            tempGoogleClient.revokeAccess().addOnSuccessListener { }
        }
        // Resetting to null makes loginWithGoogle rebuild the client on the next attempt.
        googleClient = null
        windowsLoginHelper?.signOut()
    }

    /**
     * Must receive the result of the flow started last, because loginProvider alone decides how
     * data is read.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        when (loginProvider) {
            LoginProvider.GOOGLE -> {
                // A result code other than RESULT_OK produces no listener callback for Google.
                if (resultCode == Activity.RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // getResult throws ApiException when sign-in failed, and that is turned
                        // into a cancel notification below.
                        val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                        val token = account.idToken
                        listeners.forEach {
                            // Passes the ID token requested through requestIdToken, tagged
                            // googleplus; the token may be null.
                            it.onSuccess("googleplus", token)
                        }
                    } catch (apiException: ApiException) {
                        apiException.printStackTrace()
                        notifyGoogleFailure()
                    }
                }
            }

            LoginProvider.FACEBOOK -> {
                // The CallbackManager dispatches to the callback registered in loginWithFacebook,
                // which then notifies listeners.
                callbackManager?.onActivityResult(0, resultCode, data)
            }
            LoginProvider.WINDOWS -> {

            }
            LoginProvider.NONE -> {

            }
        }
    }

    fun loginWithFacebook(containerFragment: Fragment) {
        loginProvider = LoginProvider.FACEBOOK
        // A fresh manager for each login; the callback is registered on it before the login
        // starts, so the result has a receiver.
        callbackManager = CallbackManager.Factory.create()
        val instance = LoginManager.Companion
        instance.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onError(error: FacebookException) {
                notifyFacebookError(error.message)
            }

            override fun onCancel() {
                notifyFacebookCancel()
            }

            override fun onSuccess(result: LoginResult) {
                listeners.forEach {
                    it.onSuccess("facebook", result.accessToken.token)
                }
            }
        })

        // With a cached token that has not expired, listeners are notified at once and no login
        // screen appears; otherwise the session is cleared and a login asking for email and
        // public_profile begins.
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken == null) {
            instance.getInstance().logOut()
            callbackManager?.let { instance.getInstance().logInWithReadPermissions(containerFragment, it, listOf("email", "public_profile")) }
        } else {
            if (accessToken.isExpired) {
                instance.getInstance().logOut()
                AccessToken.expireCurrentAccessToken()
                callbackManager?.let { instance.getInstance().logInWithReadPermissions(containerFragment, it, listOf("email", "public_profile")) }
            } else {
                listeners.forEach {
                    it.onSuccess("facebook", accessToken.token)
                }
            }
        }

    }

    fun loginWithGoogle(containerFragment: Fragment, googleLauncher: ActivityResultLauncher<Intent>) {
        loginProvider = LoginProvider.GOOGLE
        // requestIdToken needs this web client ID for the ID token that onActivityResult later
        // reads.
        val clientId = containerFragment.requireActivity().getString(R.string.default_web_client_id)
        if (googleClient == null) {
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestScopes(Scope("profile"))
                .requestEmail()
                .requestProfile()
                .build()
            val mClient = GoogleSignIn.getClient(containerFragment.requireActivity(), signInOptions)
            googleClient = mClient
        }

        // The launcher's result must be passed to onActivityResult while loginProvider is still
        // GOOGLE.
        googleLauncher.launch(googleClient?.signInIntent)
    }

    fun loginWithWindows(containerFragment: Fragment) {
        loginProvider = LoginProvider.WINDOWS
        // A new helper for each login; its callbacks notify listeners directly, so
        // onActivityResult has nothing to do for WINDOWS.
        windowsLoginHelper = WindowsLoginHelper()
        val listener = object : WindowsLoginHelper.WindowsLoginListener {
            override fun onSuccess(token: String?) {
                listeners.forEach {
                    // A successful Windows login reports the helper's token, tagged windowslive.
                    it.onSuccess("windowslive", token)
                }
            }

            override fun onError(error: String?) {
                notifyWindowsError(error)
            }

            override fun onCancel() {
                notifyWindowsCancel()
            }
        }
        windowsLoginHelper?.login(containerFragment.requireActivity(), listener)
    }

    companion object
}
