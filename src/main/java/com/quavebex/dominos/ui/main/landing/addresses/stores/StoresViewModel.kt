/*
 * Fetches stores from StoresRepository and passes them to the view. The fragment attaches the two
 * observers exposed here to the repository's data and error LiveData. refreshStores starts a
 * request; handleStatus then drives the progress UI and error messages, and handleStoresResponse
 * forwards non-empty lists to Navigator and the view. onCleared cancels the repository state.
 */
package com.quavebex.dominos.ui.main.landing.addresses.stores

import android.content.Context
import androidx.lifecycle.Observer
import navigation.Navigator
import app.prefs.AppPreferences
import errors.ErrorUtils
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.BaseStoresResponse
import com.quavebex.dominos.io.models.address.stores.StoresResponse
import resource.Resource
import resource.ResourceStatus
import com.quavebex.dominos.io.repositories.addresses.stores.StoresByIdRequest
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.ui.base.BasePresenter2

class StoresViewModel(
    private val context: Context,
    private val storeRepo: StoresRepository,
    private val dataController: Navigator,
    private val shares: AppPreferences
):
    BasePresenter2<StoresView>() {

    /**
     * Stored in fields so every getter call returns the same instance for LiveData to register.
     */
    private val storesObserver: Observer<BaseStoresResponse> =
        Observer { handleStoresResponse(it) }

    private val statusObserver: Observer<Resource<*>> = Observer { handleStatus(it) }

    fun getStatusObserver(): Observer<Resource<*>> {
        return statusObserver
    }

    public fun getStoresObserver(): Observer<BaseStoresResponse> {
    return storesObserver

  }

    fun refreshStores(){
        // Results do not come back from this call; they arrive later through the observers
        // attached to getRepoLiveData.
        storeRepo.execute(context, StoresByIdRequest("3"))
    }

    fun getRepoLiveData() = storeRepo.state

    override fun onCleared() {
        // cancel() returns a function, and the second pair of parentheses calls it at once.
        getRepoLiveData().cancel()()
        super.onCleared()
    }

    /** ================= MAIN ================================ **/

    private fun handleStatus(resource: Resource<*>) {
        val view = view
        when (resource.status) {
            // LOADING turns on both the loading and the progress indicators.
            ResourceStatus.LOADING -> view?.apply {
                showLoading()
                showProgress()
            }
            ResourceStatus.FAILED -> view?.run {
                hideProgress()
                onDataLoaded()
                resource.error?.let { error ->
                    if(!ErrorUtils.handleNetworkError(error) {
                        hideLoading()
                    }){
                        if (resource.data is StoresByIdRequest) {
                            // Falls back to errors_retry when ErrorUtils gives no message for the
                            // error.
                            view?.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
                        } else {
                            view?.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
                        }
                    }
                }
            }
            else -> {
                // Every status other than LOADING and FAILED just hides progress and marks the
                // data as loaded.
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    private fun handleStoresResponse(response: BaseStoresResponse){
        // Other response types are ignored, as are null and empty store lists; in those cases
        // neither Navigator nor the view is called.
        if (response is StoresResponse) {
            response.stores?.takeIf { it.isNotEmpty() }?.let { stores ->
                dataController.setStores(stores)
                view?.showStores(stores)
            }
        }
    }
}
