/*
 * Drives a StoresView from a stores repository. loadStores starts a request, and results come back
 * only through two observers: resultObserver for status updates and storesObserver for parsed
 * responses. Each observer routes into a handler that calls the view. LOADING shows progress, and
 * any other non-failed status hides it. FAILED hides progress and then either lets ErrorUtils deal
 * with a network error through RetryAction or shows a message. The view may be null, so every view
 * call is skipped when none is attached.
 */
package com.quavebex.dominos.ui.main.profile.information.stores

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.BaseStoresResponse
import com.quavebex.dominos.io.models.address.stores.StoresResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.addresses.stores.StoresByIdRequest
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.addresses.stores.StoresResult
import com.quavebex.dominos.ui.base.BaseViewModel
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class StoresViewModel(
    private val context: Context,
    private val storeRepo: StoresRepository
) : BaseViewModel<StoresView>() {

    /**
     * Subscribed to the repository's status stream by the owner; each emission goes straight to
     * handleResult.
     */
    val resultObserver = Observer<Resource<StoresResult>> {
        handleResult(it)
    }

    val storesObserver = Observer<BaseStoresResponse> {
        handleStoresResponse(it)
    }

    /**
     * A getter rather than a stored field, so each access reads the repository's current state
     * object.
     */
    val repositoryState: RepoLiveData get() = storeRepo.state

    fun loadStores() {
        // Returns nothing; progress and data reach the view only through resultObserver and
        // storesObserver.
        storeRepo.execute(context, StoresByIdRequest("3"))
    }

    override fun onCleared() {
        // cancel() returns a function, and the second pair of parentheses invokes it, so pending
        // repository work stops before the ViewModel is torn down.
        repositoryState.cancel()()
        super.onCleared()
    }

    private fun handleResult(result: Resource<StoresResult>) {
        when (result.status) {
            ResourceStatus.LOADING -> {
                view?.apply {
                    showLoading()
                    showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                    // If ErrorUtils.handleNetworkError returns true, it takes over with
                    // RetryAction and no message is shown here; otherwise a message may be shown,
                    // falling back to the generic retry string when getErrorMessage yields null.
                    result.error?.let { e ->
                        if (ErrorUtils.handleNetworkError(
                                error = e,
                                onHandled = RetryAction(this)
                            ).not()
                        ) {
                            if (result.data is StoresByIdRequest) {
                                showError(
                                    ErrorUtils.getErrorMessage(e, context)
                                        ?: context.resources.getString(R.string.errors_retry)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Every other status only ends the loading UI; store data is delivered separately
                // through handleStoresResponse.
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    private fun handleStoresResponse(response: BaseStoresResponse) {
        if (response is StoresResponse) {
            // An error response reaches the view only when it carries a visible message; otherwise
            // it is dropped silently. BaseStoresResponse instances that are not StoresResponse are
            // ignored entirely.
            if (response.containsError) {
                response.error?.visible?.let {
                    view?.onStoresError(it)
                }
            } else {
                view?.onStoresLoaded(response)
            }
        }
    }

    /**
     * Callback handed to ErrorUtils for network errors it handles; invoking it only hides the
     * loading state on the captured view.
     */
    class RetryAction(private val view: StoresView) : () -> Unit {
        override fun invoke() {
            view.hideLoading()
        }
    }
}
