/*
 * Callbacks for the profile loyalty screen: pages and consent on success, with separate profile
 * and consent errors.
 */
package com.quavebex.dominos.ui.main.profile.loyalty

import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.ui.base.MvpView

interface LoyaltyView : MvpView {
    fun onPagesLoaded(pages: PagesResponse)
    fun onProfileError(error: String)
    fun onConsentLoaded(consent: ConsentResponse)
    fun onConsentError(error: String)
}
