/*
 * Reacts to basket repository updates for the Everypay payment screen, turning request states into
 * progress, loading and error calls on an optional EveryPayView. Basket state is exposed as
 * repoLiveData straight from the repository. One observer routes request results to handleResult
 * and another routes basket responses to handleBasketResponse. The view is read through a nullable
 * cast on each use, so view updates are skipped while no view is attached. onCleared cancels the
 * repository state before the base cleanup.
 */
package com.quavebex.dominos.ui.main.payment.everypay

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.BasketResponse
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.io.repositories.basket.AddBasketRequest
import com.quavebex.dominos.io.repositories.basket.AddToBasketRequest
import com.quavebex.dominos.io.repositories.basket.BasketCheckoutRequest
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.basket.BasketRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class EverypayViewModel(private val context: Context, private val basketRepo: BasketRepository) :
    BasePresenter2<EveryPayView>() {

    /**
     * Read through to the repository on every access rather than cached, so it always returns the
     * current basketRepo.state.
     */
    val repoLiveData
        get() = basketRepo.state

    private val basketObserver = Observer<BasketResponse> { handleBasketResponse(it) }
    private val resultObserver = Observer<Resource<BasketRequest>> { handleResult(it) }

    /**
     * A failure first ends progress and marks data as loaded, then picks its error handling by the
     * kind of request that failed. Statuses other than LOADING and FAILED only end the progress
     * display.
     */
    private fun handleResult(resource: Resource<BasketRequest>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                (view as EveryPayView?)?.showProgress()
                (view as EveryPayView?)?.showLoading()
            }
            ResourceStatus.FAILED -> {
                val everypayView = (view as EveryPayView?) ?: return
                everypayView.hideProgress()
                everypayView.onDataLoaded()
                val basketRequest = resource.data
                val error = resource.error

                when (basketRequest) {
                    is AddBasketRequest, is AddToBasketRequest -> {
                        // Shows a message only when the network handler does not consume the
                        // error. An error with no readable message falls back to the retry string.
                        if (error != null
                            && !ErrorUtils.handleNetworkError(error, { everypayView.hideLoading() })
                        ) {
                            (view as EveryPayView?)?.showError(
                                ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry)
                            )
                        }
                    }
                    is BasketCheckoutRequest -> {
                        // Checkout errors go to the auth handler before the network handler, and
                        // only an error that both decline reaches showError.
                        if (error != null &&
                            !ErrorUtils.handleAuthError(error, {}) &&
                            !ErrorUtils.handleNetworkError(error, { everypayView.hideLoading() })
                        ) {
                            (view as EveryPayView?)?.showError(
                                ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry)
                            )
                        }
                    }
                    else -> {
                        everypayView.hideProgress()
                        everypayView.onDataLoaded()
                    }
                }
            }
            else -> (view as EveryPayView?)?.apply {
                hideProgress()
                onDataLoaded()
            }
        }
    }

    private fun handleBasketResponse(basketResponse: BasketResponse) {
        when (basketResponse) {
            is CalculatedResponse -> {
                // A response that needs manual login asks the view to prompt for login.
                if (basketResponse.needsManualLogin) (view as EveryPayView?)?.onLoginRequired()
                else if (basketResponse.needsAutoLogin) {
                }
            }
            is CreatedOrder -> {
                if (basketResponse.containsError) {
                    if (basketResponse.mustCall) {
                    } else {
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // cancel() returns a function, which the second call runs to stop the repository's state.
        repoLiveData.cancel()()
        super.onCleared()
    }
}
