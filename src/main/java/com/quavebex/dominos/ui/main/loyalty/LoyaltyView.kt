/*
 * Callbacks a loyalty presenter uses to hand over the loaded profile, pages and consent, to report
 * consent, update and general errors, and to signal enrolment.
 */
package com.quavebex.dominos.ui.main.loyalty

import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.ui.base.MvpView

interface LoyaltyView : MvpView {
    fun onProfileLoaded(profileDetail: ProfileDetail)
    fun onPagesLoaded(pages: PagesResponse)
    fun onConsentLoaded(consent: ConsentResponse)
    fun onConsentFailed(error: String)
    fun onUpdateFailed(error: String)
    fun showErrorMessage(error: String)
    fun sendEnrolResult()
}
