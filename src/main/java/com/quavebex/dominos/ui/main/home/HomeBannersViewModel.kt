/*
 * Presents home-screen banners by asking BannersRepository to run a BannersRequest, then turning
 * what comes back into calls on the attached HomeView. Banner payloads are handled through
 * bannersResponse and request status through bannersResult; the caller decides which LiveData each
 * observer is attached to. Every view call is skipped while no view is attached. onCleared cancels
 * the repository state before the base class clears.
 */
package com.quavebex.dominos.ui.main.home

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.banners.BannersResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import com.quavebex.dominos.io.repositories.banners.BannersRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class HomeBannersViewModel(
    private val context: Context,
    private val bannerRepository: BannersRepository
) : BasePresenter2<HomeView>() {

    /**
     * Read from the repository on every access, so this always reflects its current state object.
     */
    val bannersRepoState: RepoLiveData
        get() = bannerRepository.state

    fun loadBanners() {
        bannerRepository.execute(context, BannersRequest())
    }

    // region Data Handling

    val bannersResponse = Observer<BannersResponse> {
        showBanners(it)
    }

    val bannersResult = Observer<Resource<*>> {
        handleBannersResult(it)
    }

    /**
     * LOADING has no effect on the view; FAILED and every other status hide progress and mark data
     * loaded, and only FAILED may also show an error.
     */
    private fun handleBannersResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                val homeView = view as HomeView?
            }
            ResourceStatus.FAILED -> {
                val homeView = view as HomeView?

                if (homeView != null) {
                    homeView.hideProgress()
                    homeView.onDataLoaded()

                    // An error message is shown only when an error exists, handleNetworkError
                    // (given hideLoading as its callback) returns false, and resource.data casts
                    // to a non-null BannersRequest.
                    if (resource.error != null
                        && !ErrorUtils.handleNetworkError(resource.error) {
                            homeView.hideLoading()
                        }
                        && resource.data as BannersRequest? != null) {

                        // Falls back to the generic errors_retry string when ErrorUtils has no
                        // message for this error.
                        val errorMessage = ErrorUtils.getErrorMessage(resource.error, context)
                            ?: context.resources.getString(R.string.errors_retry)

                        homeView.showError(
                            errorMessage
                        )
                    }
                }
            }
            else -> {
                val homeView = view as HomeView?

                if (homeView != null) {
                    homeView.hideProgress()
                    homeView.onDataLoaded()
                }
            }
        }
    }

    private fun showBanners(item: BannersResponse) {
        val banners = item.banners
        // A null or empty banner list falls through to hideBanners. A non-empty list returns early
        // after showBanners, unless no view is attached.
        banners?.takeIf {
            it.size > 0
        }?.also {
            val homeView = view as HomeView?
            if (homeView != null) {
                homeView.showBanners(it)
                return
            }
        }

        // With no view attached, the safe call skips hideBanners too, so the view is left
        // unchanged.
        val homeView = view as HomeView?
        homeView?.hideBanners()
    }

    // endregion

    override fun onCleared() {
        // cancel() returns a function, which the second pair of parentheses invokes at once,
        // before the base class clears.
        bannersRepoState.cancel()()
        super.onCleared()
    }
}
