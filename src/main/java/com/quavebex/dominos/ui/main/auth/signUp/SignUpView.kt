/*
 * Callbacks SignUpViewModel makes on the sign-up screen; most have empty default bodies that
 * implementers may leave as they are.
 */
package com.quavebex.dominos.ui.main.auth.signUp

import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.ui.base.MvpView

interface SignUpView : MvpView {

    fun showConsent(response: ConsentResponse?) {}

    fun showVerification() {}

    fun showSuccess() {}

    fun navigateToSocialRegister(socialType: String, token: String) {}

    fun showSignUpError(errorMessage: String) {}

    /**
     * This and showSocialLogin have no default body, so every implementer must provide both.
     */
    fun showSocialError(errorMessage: String)

    fun showSocialLogin(type: String)
}
