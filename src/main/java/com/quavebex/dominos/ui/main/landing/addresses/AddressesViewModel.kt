/*
 * Loads the address list through a repository and turns each response into a view call. An expired
 * session first triggers an automatic sign-in that reloads the list, or asks for a manual login.
 * Three observers handle results, auto sign-in outcomes and failed requests, and the fragment
 * attaches them to the repositories' LiveData. The chosen address's id is kept in preferences and
 * marks the matching row on every later load.
 */
package com.quavebex.dominos.ui.main.landing.addresses

import android.content.Context
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.io.models.address.MyAddressesResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.repositories.addresses.AddressesRepository
import com.quavebex.dominos.io.repositories.addresses.MyAddressesRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

/**
 * Loads the user's delivery addresses for the address list and keeps the chosen one.
 */
class AddressesViewModel(
    private val context: Context,
    private val addressesRepo: AddressesRepository,
    private val authRepo: AuthRepository,
    private val shares: AppPreferences
) : BasePresenter2<AddressesView>() {

    /**
     * These are getters, so each read returns the repository's current state holder.
     */
    val addressesState get() = addressesRepo.state

    val authState get() = authRepo.state

    /**
     * The checks run in order, so a response that needs sign-in is never shown as a list or an
     * error.
     */
    val responses = Observer<MyAddressesResponse> { response ->
        when {
            // The block handed to the request reloads the addresses.
            response.needsAutoLogin -> authRepo.execute(context, AutoSignInRequest { loadAddresses() })
            response.needsManualLogin -> view?.onLoginRequired()
            // An error without a visible message shows nothing.
            response.containsError -> response.error?.visible?.let { view?.showError(it) }
            else -> {
                // Null entries are dropped, and a null list becomes empty, so it leads to
                // showEmptyState.
                val addresses = response.addresses?.filterNotNull().orEmpty()
                // The address stored as selected is shown checked.
                addresses.forEach { it.isSelected = it.id == shares.getSelectedAddressId() }
                if (addresses.isEmpty()) view?.showEmptyState() else view?.showAddresses(addresses)
            }
        }
    }

    /**
     * Only auto sign-in results are handled, and any other AuthResponse is ignored.
     */
    val auths = Observer<AuthResponse> { response ->
        if (response is AutoSignInResponse) {
            if (response.needsManualLogin) view?.onLoginRequired()
            else if (!response.containsError) response.function()
            else view?.showError(response.error?.visible ?: context.resources.getString(R.string.errors_retry))
        }
    }

    /**
     * Only FAILED states that carry an error are handled.
     */
    val states = Observer<Resource<*>> { resource ->
        val error = resource.error
        // An IOException counts as handled: loading is hidden and no message is shown. For
        // example, an HttpException with code 500 is not handled here, and getErrorMessage returns
        // null for it because it is not an ErrorResponseException, so the retry text appears.
        if (resource.status == ResourceStatus.FAILED && error != null && !ErrorUtils.handleNetworkError(error) { view?.hideLoading() }) {
            view?.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
        }
    }

    fun loadAddresses() {
        // Each call sends a fresh request, and the result arrives through addressesState rather
        // than a return value.
        addressesRepo.execute(context, MyAddressesRequest())
    }

    fun selectAddress(address: MyAddress) {
        // Only the id is stored, and rows are marked from it on the next load.
        shares.setSelectedAddressId(address.id)
    }

    override fun onCleared() {
        // cancel() returns a callable, and the second pair of parentheses invokes it, for both
        // repositories before the base class clears.
        addressesState.cancel()()
        authState.cancel()()
        super.onCleared()
    }
}
