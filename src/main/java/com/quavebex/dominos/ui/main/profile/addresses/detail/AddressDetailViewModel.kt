/*
 * Presenter for viewing and saving one address: it starts Google searches, store lookups by
 * coordinates, and address add or update requests, then maps the responses to view callbacks.
 * Store lookups and saves share one repository, so storeResult and addressSaveResult both take
 * ProfileResponse values, and each reacts only to its own response types. Work is started by the
 * request methods, while results and status arrive only through the public Observer fields once a
 * caller attaches them to the LiveData accessors. onCleared cancels both repositories.
 */
package com.quavebex.dominos.ui.main.profile.addresses.detail

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.google.GoogleResponse
import com.quavebex.dominos.io.models.profile.ProfileAddAddressResponse
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.models.profile.ProfileStoreCoordRequest
import com.quavebex.dominos.io.models.profile.ProfileUpdateAddressResponse
import com.quavebex.dominos.io.models.profile.StoreByCoords
import com.quavebex.dominos.io.repositories.profile.address.AddProfileAddressRequest
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressAddRequest
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressRepository
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressRequest
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressUpdateRequest
import com.quavebex.dominos.io.repositories.profile.address.StoreByCoordsRequest
import com.quavebex.dominos.io.repositories.profile.address.google.GoogleAddressRepository
import com.quavebex.dominos.io.repositories.profile.address.google.GoogleAddressSearchRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import app.prefs.AppPreferences
import resource.Resource
import resource.ResourceStatus

class AddressDetailViewModel(
    private val context: Context,
    private val profileAddressRepo: ProfileAddressRepository,
    private val googleRepo: GoogleAddressRepository,
    private val shares: AppPreferences
) : BasePresenter2<AddressDetailView>() {

    override fun onCleared() {
        // cancel() returns a function, which the trailing parentheses invoke immediately, before
        // the base clean-up.
        profileAddressLiveData().cancel()()
        googleLiveData().cancel()()
        super.onCleared()
    }

    fun searchGoogleAddress(address: String?, city: String?, state: String?) {
        // Builds a search request from the possibly null parts; the result arrives through
        // googleLiveData() rather than as a return value.
        val request = GoogleAddressSearchRequest(address, city, state)
        googleRepo.execute(context, request)
    }

    fun fetchStoreByCoords(
        profileStoreCoordRequest: ProfileStoreCoordRequest
    ) {
        val repoRequest = StoreByCoordsRequest(profileStoreCoordRequest)
        profileAddressRepo.execute(context, repoRequest)
    }

    fun googleLiveData() = googleRepo.state
    fun profileAddressLiveData() = profileAddressRepo.state

    /**
     * Update and add go through the same repository as the store lookup, so their outcome and
     * status are delivered through profileAddressLiveData() and not returned.
     */
    fun updateAddress(profileAddress: ProfileAddress) {
        val updateRequest = ProfileAddressUpdateRequest(profileAddress)
        profileAddressRepo.execute(context, updateRequest)
    }
    fun addAddress(profileAddress: ProfileAddress) {
        val addRequest = AddProfileAddressRequest(profileAddress)
        profileAddressRepo.execute(context, addRequest)
    }

    /**
     * These use function references, so unlike lambdas held in properties they do not depend on
     * declaration order, and the handlers can stay below.
     */
    val storeResult = Observer<ProfileResponse>(::handleStoreResponse)
    val addressSaveResult = Observer<ProfileResponse>(::handleAddressSave)
    val googleResult = Observer<BaseResponse>(::handleGoogleResponse)
    val requestStatus = Observer<Resource<*>>(::handleRequestStatus)

    /**
     * Add and update responses each get their own success and error callbacks; an error whose
     * visible text is null shows nothing, and any other response type is ignored.
     */
    private fun handleAddressSave(response: ProfileResponse) {
        when (response) {
            is ProfileAddAddressResponse -> ifViewAttached {
                when {
                    response.containsError -> response.error?.visible?.let{ showAddressAddError(it) }
                    else -> showAddressAdded()
                }
            }
            is ProfileUpdateAddressResponse -> ifViewAttached {
                when {
                    response.containsError -> response.error?.visible?.let{ showAddressUpdateError(it) }
                    else -> showAddressUpdated()
                }
            }
        }
    }

    private fun handleGoogleResponse(response: BaseResponse) {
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

    private fun handleStoreResponse(response: ProfileResponse) {
        // Auto-login responses are skipped. Otherwise the checks run in order (manual login,
        // error, warning, success), and only the first case that matches reaches the view.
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

    /**
     * LOADING shows the spinner; every other status starts by calling hideProgress() and
     * onDataLoaded().
     */
    private fun handleRequestStatus(response: Resource<*>) {
        when (response.status) {
            ResourceStatus.LOADING -> ifViewAttached {
                showLoading()
                showProgress()
            }
            ResourceStatus.FAILED -> ifViewAttached {
                hideProgress()
                onDataLoaded()
                // Once past the null and network checks below, response.data must be a
                // ProfileAddressRequest or the cast throws; only an add request then shows an
                // error, while any other request type just repeats hideProgress and onDataLoaded.
                val error = response.error
                // Nothing more to show when there is no error or it was already handled
                if (error == null || ErrorUtils.handleNetworkError(error) { hideLoading() }) return@ifViewAttached

                // Only failed add requests surface an error message
                when (response.data as ProfileAddressRequest) {
                    is ProfileAddressAddRequest -> ifViewAttached {
                        // The generic retry string covers the case where getErrorMessage yields
                        // null.
                        showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
                    }
                    else -> ifViewAttached { hideProgress(); onDataLoaded() }
                }
            }
            else -> ifViewAttached { hideProgress(); onDataLoaded() }
        }
    }

}
