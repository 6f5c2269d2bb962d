/*
 * Presenter for the addresses screen: it sends load, delete and auto sign-in requests to two
 * repositories and turns their LiveData results into calls on the attached ProfileAddressesView.
 * Results reach the view only if the screen observes addressRepoState and authRepoState with the
 * responses, states and auths observers. Address responses are dispatched by type, and a list
 * response that needs auto login repeats the load through runWithAuth. Status changes drive the
 * loading and progress indicators and the error display.
 */
package com.quavebex.dominos.ui.main.profile.addresses

import android.content.Context
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.io.models.profile.ProfileAddressesListResponse
import com.quavebex.dominos.io.models.profile.ProfileDeleteAddressResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressAddRequest
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressDeleteRequest
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class ProfileAddressesViewModel(
    private val context: Context,
    private val profileAddressRepo: ProfileAddressRepository,
    private val authRepo: AuthRepository,
    private val shares: AppPreferences
) : BasePresenter2<ProfileAddressesView>() {

    /**
     * A getter, so each access reads the repository's current state object.
     */
    val addressRepoState get() = profileAddressRepo.state

    val authRepoState get() = authRepo.state

    val responses = Observer<ProfileResponse> { onProfileResponse(it) }

    val auths = Observer<AuthResponse> { onAuthResponse(it) }

    val states = Observer<Resource<*>> { onStateChanged(it) }

    override fun onCleared() {
        // cancel() returns a function, which the second pair of parentheses invokes at once for
        // each repository before the base cleanup.
        with(addressRepoState) { cancel()() }
        with(authRepoState) { cancel()() }
        super.onCleared()
    }

    fun deleteAddress(profileAddress: ProfileAddress) {
        view?.let {
            it.hideProgress()
            it.onDataLoaded()
        }
        profileAddressRepo.execute(context, ProfileAddressDeleteRequest(profileAddress))
    }

    fun loadAddresses() {
        // The list load is sent as a ProfileAddressAddRequest; onStateChanged relies on that
        // request type to show an error message only for failed loads.
        profileAddressRepo.execute(context, ProfileAddressAddRequest())
    }

    fun runWithAuth(function: () -> Unit) {
        // The closure travels inside the request and is run in onAuthResponse when the matching
        // AutoSignInResponse arrives.
        authRepo.execute(context, AutoSignInRequest(function))
    }

    private fun onAuthResponse(response: AuthResponse) {
        if (response is AutoSignInResponse) {
            // The two checks are independent, so a response that needs manual login but has no
            // error both reports the login and runs the closure.
            if (response.needsManualLogin) view?.onLoginRequired()
            if (!response.containsError) response.function()
        }
    }

    private fun onProfileResponse(response: ProfileResponse) {
        when (response) {
            is ProfileDeleteAddressResponse -> if (response.containsError) {
                // An error with no visible text is dropped without notifying the view.
                response.error?.visible?.let { view?.onDeleteError(it) }
            } else view?.onDeleteSuccess()

            is ProfileAddressesListResponse -> when {
                // Auto login is checked first, so the load is retried after signing in before any
                // manual-login or error handling applies.
                response.needsAutoLogin -> runWithAuth { loadAddresses() }
                response.needsManualLogin -> view?.onLoginRequired()
                response.containsError -> response.error?.visible?.let { view?.showMessage(it) }
                else -> view?.onAddressesLoaded(response)
            }
        }
    }

    private fun onStateChanged(response: Resource<*>) {
        when (response.status) {
            ResourceStatus.LOADING -> view?.let {
                it.showLoading()
                it.showProgress()
            }
            ResourceStatus.FAILED -> {
                val v = view
                // With no view attached the failure is ignored entirely.
                if (v == null) return
                v.hideProgress()
                v.onDataLoaded()
                with(response.error) {
                    if (this != null) {
                        // Errors not handled generically are shown only for the list request
                        if (!ErrorUtils.handleNetworkError(this) { v.hideLoading() }) {
                            // The failed request is read from response.data; for any other request
                            // type only the indicators are reset.
                            when (response.data) {
                                is ProfileAddressAddRequest -> {
                                    view?.let {
                                        // Falls back to the errors_retry string when no message
                                        // can be derived from the error.
                                        val message = ErrorUtils.getErrorMessage(this, context) ?: context.resources.getString(R.string.errors_retry)
                                        it.showError(message)
                                    }
                                }
                                else -> {
                                    v.hideProgress()
                                    v.onDataLoaded()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any status other than LOADING or FAILED clears the progress state.
                view?.let {
                    it.hideProgress()
                    it.onDataLoaded()
                }
            }
        }
    }
}
