/*
 * Declares the callbacks a profile details screen receives, each with an empty default body, so an
 * implementer overrides only the ones it needs.
 */
package com.quavebex.dominos.ui.main.profile.details

import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.ui.base.MvpView

interface ProfileDetailView: MvpView {
    fun onProfileLoaded(profileDetail: ProfileDetail) {}
    fun onUpdateWarning(warning: String?) {}
    fun onDeleteWarning(warning: String?) {}
    fun onConsentError(error: String) {}
    fun onConsentUpdated(consent: ConsentResponse) {}

    fun showProfileError(error: String) {}
}
