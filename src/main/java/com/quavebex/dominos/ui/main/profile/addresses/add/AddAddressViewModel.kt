/*
 * Presenter for adding an address: it starts Google address lookups and store-by-coordinates
 * lookups through repositories and turns their responses into view callbacks. The request methods
 * only start work. Results come back through the repositories' state, which the three LiveData
 * accessors expose, and reach the handlers only after a caller attaches the public Observer fields
 * to them. Handlers reach the view only through ifViewAttached. onCleared cancels all three
 * repositories before the base clean-up runs.
 */
package com.quavebex.dominos.ui.main.profile.addresses.add

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.google.GoogleResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.models.profile.ProfileStoreCoordRequest
import com.quavebex.dominos.io.models.profile.StoreByCoords
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressRepository
import com.quavebex.dominos.io.repositories.profile.address.StoreByCoordsRequest
import com.quavebex.dominos.io.repositories.profile.address.google.GoogleAddressLookupRequest
import com.quavebex.dominos.io.repositories.profile.address.google.GoogleAddressRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import app.prefs.AppPreferences
import resource.Resource
import resource.ResourceStatus

class AddAddressViewModel(
    private val context: Context,
    private val googleRepo: GoogleAddressRepository,
    private val profileAddressRepo: ProfileAddressRepository,
    private val authRepo: AuthRepository,
    private val shares: AppPreferences
) : BasePresenter2<AddAddressView>() {

    override fun onCleared() {
        // cancel() returns a function, and the second pair of parentheses invokes it at once; each
        // repository is cancelled before super.onCleared() runs.
        googleLiveData().cancel()()
        profileAddressLiveData().cancel()()
        authLiveData().cancel()()
        super.onCleared()
    }

    /**
     * The nullable parts go into the lookup request unchecked; the result arrives later through
     * googleLiveData(), not as a return value.
     */
    fun searchGoogleAddress(address: String?, city: String?, state: String?) {
        val request = GoogleAddressLookupRequest(address, city, state)
        googleRepo.execute(this.context, request)
    }

    fun fetchStoreByCoords(
        profileStoreCoordRequest: ProfileStoreCoordRequest
    ) {
        val repoRequest = StoreByCoordsRequest(profileStoreCoordRequest)
        profileAddressRepo.execute(context, repoRequest)
    }

    fun googleLiveData() = googleRepo.state
    fun profileAddressLiveData() = profileAddressRepo.state
    fun authLiveData() = authRepo.state

    /**
     * This is held in a property rather than a function, so it must stay declared above the
     * observers at the end: property initializers run top to bottom, and those observers read this
     * value during construction.
     */
    private val handleStoreResponse: (response: ProfileResponse) -> Unit = fun(response: ProfileResponse) {
        // Responses needing auto login are ignored here. Otherwise the first matching case wins: a
        // manual-login prompt beats an error and an error beats a warning, so a response with both
        // containsError and showWarning shows only the error text, and a null visible text shows
        // nothing.
        when (response) {
            is StoreByCoords -> if (!response.needsAutoLogin) {
                ifViewAttached {
                    when {
                        response.needsManualLogin -> onLoginRequired()
                        response.containsError -> response.error?.visible?.let { showMessage(it) }
                        response.showWarning -> response.warning?.visible?.let { showMessage(it) }
                        else -> showStoreByCoords(response)
                    }
                }
            }
        }
    }

    private val handleGoogleResponse: (response: BaseResponse) -> Unit = fun(response: BaseResponse) {
        when (response) {
            is GoogleResponse -> ifViewAttached {
                if (response.containsError) {
                    response.error?.visible?.let { showGoogleError(it) }
                } else {
                    showGoogleResult(response)
                }
            }
        }
    }

    private val handleAutoSignIn = fun(response: AuthResponse) {
        when (response) {
            is AutoSignInResponse -> {
                ifViewAttached {
                    if (response.needsManualLogin) onLoginRequired()
                }
                // function() runs whether or not a view is attached, and only for responses
                // without an error; the manual-login prompt above does not depend on this check.
                if (!response.containsError) {
                    response.function()
                }
            }
        }
    }

    /**
     * LOADING shows the spinner; every other status calls hideProgress() and onDataLoaded().
     */
    private val handleRequestStatus: (response: Resource<*>) -> Unit = fun(response: Resource<*>) {
        when (response.status) {
            ResourceStatus.LOADING -> ifViewAttached {
                showLoading()
                showProgress()
            }
            ResourceStatus.FAILED -> ifViewAttached {
                hideProgress()
                onDataLoaded()

                val error = response.error
                // Nothing more to show when there is no error or it was already handled
                if (error == null || ErrorUtils.handleNetworkError(error) { hideLoading() }) return@ifViewAttached
                // getErrorMessage may yield null, and then the generic retry string from resources
                // is shown instead.
                ifViewAttached { showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry)) }
            }
            else -> ifViewAttached {
                hideProgress()
                onDataLoaded()
            }
        }
    }

    /**
     * These are public so a caller can attach them to the repositories' LiveData; the handlers
     * above run only through these observers.
     */
    val storeResult = Observer<ProfileResponse>(handleStoreResponse)
    val googleResult = Observer<BaseResponse>(handleGoogleResponse)
    val autoSignInResult = Observer<AuthResponse>(handleAutoSignIn)
    val requestStatus = Observer<Resource<*>>(handleRequestStatus)
}
