/*
 * Drives the profile details screen. It loads, updates and deletes the profile through the detail
 * repository, submits consent choices through the consent repository, and signs in again
 * automatically through the auth repository. Results come back through the four public Observer
 * fields, and each forwards to a private handler that calls the nullable ProfileDetailView, so
 * nothing is shown when no view is attached. The three detail operations share one repository and
 * so one loading state, which stateObserver's handler turns into progress calls. onCleared cancels
 * all three repository states.
 */
package com.quavebex.dominos.ui.main.profile.details

import android.content.Context
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.ProfileDeleteResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository
import com.quavebex.dominos.io.repositories.profile.consent.ConsentUpdateRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest2
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailUpdateAction
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class ProfileDetailViewModel(
    private val context: Context,
    private val detailRepo: ProfileDetailRepository,
    private val consentRepo: ConsentRepository,
    private val authRepo: AuthRepository,
    private val shares: AppPreferences
) : BasePresenter2<ProfileDetailView>() {

    val profileObserver = Observer<ProfileResponse> {
        handleProfileResponse(it)
    }

    val consentObserver = Observer<ConsentResponse> {
        handleConsentResponse(it)
    }

    val authObserver = Observer<AuthResponse> {
        handleAuthResponse(it)
    }

    val stateObserver = Observer<Resource<*>> {
        handleStateChange(it)
    }

    private fun handleProfileResponse(response: ProfileResponse) {
        if (response is ProfileDetailResponse) {
            // Auto sign-in is checked before manual login; a successful sign-in loads the profile again.
            if (response.needsAutoLogin)
                autoSignIn { fetchProfileDetail() }
            else if (response.needsManualLogin) {
                view?.onLoginRequired()
            } else if (response.containsError) {
                response.error?.visible?.let {
                    view?.showProfileError(it)
                }
            } else {
                view?.onProfileLoaded(response)
            }
        } else if (response is ProfileDetailUpdateResponse) {
            if (response.containsError) {
                response.error?.visible?.let {
                    view?.showProfileError(it)
                }
            } else {
                view?.onUpdateWarning(response.warning?.visible)
            }
        } else if (response is ProfileDeleteResponse) {
            if (response.containsError) {
                response.error?.visible?.let {
                    view?.showProfileError(it)
                }
            } else if (response.isSuccess) {
                view?.onDeleteWarning(response.warning?.visible)
            } else {
                response.warning?.visible?.let {
                    view?.onDeleteWarning(it)
                }
            }
        }
    }

    /**
     * The two checks are independent, so a sign-in response that needs manual login but has no
     * error both prompts login and runs the stored callback, such as fetchProfileDetail.
     */
    private fun handleAuthResponse(response: AuthResponse) {
        if (response is AutoSignInResponse) {
            if (response.needsManualLogin)
                view?.onLoginRequired()
            if (!response.containsError)
                response.function()
        }

    }

    private fun handleConsentResponse(response: ConsentResponse) {
        // An error response is reported as an error only when hasOptions() is false. Otherwise,
        // error or not, it goes to onConsentUpdated.
        if (response.containsError && response.hasOptions() == false) {
            response.error?.visible?.let {
                view?.onConsentError(it)
            }

        } else {
            view?.onConsentUpdated(response)
        }
    }

    private fun handleStateChange(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> {
                view?.hideProgress()
                view?.onDataLoaded()

                // Only failures of the deletion request from deleteProfile show a message, and
                // only when there is an error and a logged-in session. Other failures only end the
                // progress display.
                if (resource.data is ProfileDetailRequest2)
                {
                    val error = resource.error
                    if (error != null && shares.isLoggedIn()) {
                        view?.showError(
                            ErrorUtils.getErrorMessage(error,context)
                                ?: context.resources.getString(R.string.errors_retry)
                        )
                    }
                }
            }
            else -> {
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    fun fetchProfileDetail() {
        detailRepo.execute(context,ProfileDetailRequest())
    }

    fun updateProfileDetail(profileDetailUpdateRequest: ProfileDetailUpdateRequest) {
        detailRepo.execute(context,ProfileDetailUpdateAction(profileDetailUpdateRequest))
    }

    // drops the stored session and cancels the pending requests
    fun resetShares() {
        // onCleared also runs super.onCleared(), so the base class's clearing happens here too,
        // after the session is dropped.
        shares.clearSession()
        onCleared()
    }

    fun authLoadState() = authRepo.state

    fun consentLoadState() = consentRepo.state

    fun detailLoadState() = detailRepo.state

    /**
     * Nothing is returned here. The callback is carried in the request, and whether it runs is
     * decided when the sign-in response arrives.
     */
    fun autoSignIn(function: () -> Unit) {
        authRepo.execute(context, AutoSignInRequest(function))
    }

    fun submitConsent(case:String) {
        consentRepo.execute(context, ConsentUpdateRequest(case))
    }

    fun deleteProfile() {
        detailRepo.execute(context, ProfileDetailRequest2())
    }

    /**
     * Each cancel() returns a function that is invoked at once, for the detail, consent and auth
     * states in turn, before super.onCleared().
     */
    override fun onCleared() {
        detailLoadState().cancel()()
        consentLoadState().cancel()()
        authLoadState().cancel()()
        super.onCleared()
    }
}
