/*
 * Callbacks the sign-in presenter uses to drive the screen: errors, success, password renewal,
 * consent, verification and social sign-in. Only showEmptyConsent has no default body, so it is
 * the one member an implementer must override.
 */
package com.quavebex.dominos.ui.main.auth.signIn

import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.SignInResponse
import com.quavebex.dominos.ui.base.MvpView

interface SignInView: MvpView {
    fun showSignInError(errorMessage: String) {}

    fun showEmptyConsent(error: String?)


    fun showSignInSuccess(response: SignInResponse) {}
    fun showRenewPassword(signInResponse: SignInResponse) {}

    fun showRenewSuccess() {}

    fun showConsent(response: ConsentResponse?) {}


    fun showVerification() {}


    fun showSocialError(error: String?) {}

    fun showSocialRegister(socialType: String, token: String) {}
    fun showSocialSuccess(type: String) {}
}
