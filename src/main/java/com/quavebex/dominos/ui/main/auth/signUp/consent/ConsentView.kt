/*
 * Callbacks ConsentViewModel makes on the consent screen; only showVerification has no default
 * body, so implementers must provide it.
 */
package com.quavebex.dominos.ui.main.auth.signUp.consent

import com.quavebex.dominos.io.models.auth.SocialSignResponse
import com.quavebex.dominos.ui.base.MvpView

interface ConsentView : MvpView {
    fun showVerification()

    fun showSocialSignIn(response: SocialSignResponse) {}

    fun showSignUpError(errorMessage: String) {}

    fun showSocialError(error: String) {}

    fun showDoubleOptInSuccess() {}
}
