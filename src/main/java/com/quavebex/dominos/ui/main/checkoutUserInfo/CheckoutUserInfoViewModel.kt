/*
 * Links an auth repository and a profile-detail repository to a checkout user-info view. The owner
 * subscribes the exposed observers to repository state, and each incoming response or resource
 * state is routed to the view. ensureSignedIn sends an auto sign-in request carrying a callback,
 * which runs once a successful AutoSignInResponse arrives. A failed profile load that counts as an
 * auth error re-signs in and then calls loadProfileDetail again. onCleared cancels both repository
 * states before the base cleanup.
 */
package com.quavebex.dominos.ui.main.checkoutUserInfo

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailUpdateAction
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

/**
 * Handles auth and profile detail responses for the checkout user info screen.
 */
class CheckoutUserInfoViewModel(
    private val context: Context,
    private val authRepo: AuthRepository,
    private val profileDetailRepo: ProfileDetailRepository
) : BasePresenter2<CheckoutUserInfoView>() {

    /**
     * These are Observer objects, not LiveData, so nothing is received until the owner registers
     * them on a source.
     */
    val authLiveData = Observer<AuthResponse> { handleAuthResponse(it) }
    val profileLiveData = Observer<ProfileResponse> { handleProfileResponse(it) }
    val stateLiveData = Observer<Resource<*>> { handleStateChange(it) }

    /**
     * A getter, so the repository's state is read on each access rather than cached.
     */
    val authRepoLiveData get() = authRepo.state
    val profileRepoLiveData get() = profileDetailRepo.state

    /**
     * Auto signs in, then runs [function].
     */
    fun ensureSignedIn(function: () -> Unit) {
        // The callback travels inside the request and comes back as AutoSignInResponse.function in
        // handleAuthResponse.
        authRepo.execute(context, AutoSignInRequest(function))
    }

    fun loadProfileDetail() {
        profileDetailRepo.execute(context, ProfileDetailRequest())
    }

    override fun onCleared() {
        // Remove repository observers when this ViewModel is destroyed.
        profileRepoLiveData.cancel()()
        // cancel() returns a function, and the second pair of parentheses invokes it.
        authRepoLiveData.cancel()()
        super.onCleared()
    }

    private fun handleAuthResponse(authResponse: AuthResponse) {
        // Other AuthResponse types are ignored here.
        if (authResponse is AutoSignInResponse) {
            // needsManualLogin is checked first, so the callback never runs when manual login is
            // needed; a response with an error and no manual-login flag does nothing.
            when {
                // User must log in manually → notify the view.
                authResponse.needsManualLogin -> view?.onLoginRequired()
                // No error → run the pending callback.
                !authResponse.containsError -> authResponse.function.invoke()
            }
        }
    }

    private fun handleStateChange(state: Resource<*>) {
        when (state.status) {
            // Loading → show loader.
            ResourceStatus.LOADING -> view?.apply {
                showLoading()
                showProgress()
            }
            ResourceStatus.FAILED -> view?.apply {
                hideProgress()
                onDataLoaded()
                // state.data holds the request that failed, which is how the failure is matched to
                // its action.
                when (val request = state.data) {
                    is ProfileDetailRequest ->{
                        val error = state.error
                        // If handleAuthError returns false, the network check runs next, and only
                        // when both return false is a message shown, using the generic retry
                        // string when no readable message exists. A null error shows nothing.
                        if(error != null && !ErrorUtils.handleAuthError(error) { ensureSignedIn { loadProfileDetail() } })
                            if(!ErrorUtils.handleNetworkError(error) { hideLoading() })
                                view?.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))


                    }
                    is ProfileDetailUpdateAction ->{
                        val error = state.error
                        // Profile updates go through the network check only, with no sign-in
                        // retry.
                        if(error != null && !ErrorUtils.handleNetworkError(error) { hideLoading() })
                            view?.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))

                    }
                    else ->{
                        hideProgress()
                        onDataLoaded()
                    }
                }
            }
            // Any other state (e.g. success) → reset the loading UI.
            else -> {
                // SUCCESS and any other non-LOADING, non-FAILED status only reset the progress UI;
                // the data is handled by the response observers.
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }


    private fun handleProfileResponse(profileResponse: ProfileResponse) {
        when (profileResponse) {
            is ProfileDetailUpdateResponse ->
                if (profileResponse.containsError)
                    // An update error is shown only when both error and its visible text are
                    // non-null; otherwise the failure passes silently.
                    profileResponse.error?.visible?.let { view?.showUpdateError(it) }
                else
                    view?.onProfileUpdated()

            else -> Unit
        }
    }
}
