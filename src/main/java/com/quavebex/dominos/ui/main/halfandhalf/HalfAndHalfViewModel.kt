/*
 * Presenter for the half-and-half screen. It sends basket requests through BasketRepository and
 * sign-in requests through AuthRepository, then turns what comes back into calls on the attached
 * HalfAndHalfView. Each of the three public observers passes its value to a private handler that
 * maps it to view calls. A reorder that fails with an auth error is retried inside an automatic
 * sign-in, and that sign-in carries the callback to run once it succeeds. Pending work in both
 * repositories is cancelled when the presenter is cleared.
 */
package com.quavebex.dominos.ui.main.halfandhalf

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.BasketResponse
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.basket.AddToBasketRequest
import com.quavebex.dominos.io.repositories.basket.BasketCheckoutRequest
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.basket.BasketRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils.getErrorMessage
import errors.ErrorUtils.handleAuthError
import errors.ErrorUtils.handleNetworkError
import app.prefs.AppPreferences
import resource.Resource
import resource.ResourceStatus

class HalfAndHalfViewModel(
    private val context: Context,
    private val basketRepo: BasketRepository,
    private val authRepo: AuthRepository,
    private val shares: AppPreferences,
) : BasePresenter2<HalfAndHalfView>() {

    val authLoadState: RepoLiveData
        get() = authRepo.state

    val basketLoadState: RepoLiveData
        get() = basketRepo.state

    /**
     * Checkout sends a BasketCheckoutRequest, while reorderBasket sends an AddToBasketRequest; the
     * request type later picks the failure branch in handleRequestResult.
     */
    fun addToBasket(basket: Basket) {
        basketRepo.execute(context, BasketCheckoutRequest(basket))
    }

    /**
     * The lambda travels inside AutoSignInRequest and comes back as AutoSignInResponse.function,
     * which handleAuthResponse runs only when sign-in needs no manual login and reports no error.
     */
    fun runAfterAuth(function: () -> Unit) {
        authRepo.execute(context, AutoSignInRequest(function))
    }

    fun reorderBasket(basket: Basket) {
        basketRepo.execute(context, AddToBasketRequest(basket))
    }

    override fun onCleared() {
        // cancel() yields something callable and the trailing () invokes it, so repository work
        // stops before super.onCleared runs.
        basketLoadState.cancel()()
        authLoadState.cancel()()
        super.onCleared()
    }


    val basketObserver =
        Observer<BasketResponse> { basketResponse ->
            handleBasketResponse(basketResponse)
        }

    private fun handleBasketResponse(basketResponse: BasketResponse) {
        if (basketResponse is CalculatedResponse) {
            // Manual login takes priority. A response flagged for auto login is dropped silently,
            // and only one needing neither kind of login reaches showCalculated.
            if (basketResponse.needsManualLogin) {
                view?.onLoginRequired()
            } else if (!basketResponse.needsAutoLogin) {
                view?.showCalculated(basketResponse)
            }
        }
    }

    val authObserver =
        Observer<AuthResponse> { authResponse -> handleAuthResponse(authResponse) }

    private fun handleAuthResponse(authResponse: AuthResponse) {
        if (authResponse is AutoSignInResponse) {
            if (authResponse.needsManualLogin) {
                view?.onLoginRequired()
            } else if (!authResponse.containsError) {
                authResponse.function.invoke()
            }
        }
    }

    val requestObserver =
        Observer<Resource<BasketRequest>> { requestResult -> handleRequestResult(requestResult) }

    private fun handleRequestResult(requestResult: Resource<BasketRequest>) {
        when (requestResult.status) {
            ResourceStatus.LOADING    ->
                view?.apply {
                    showLoading()
                    showProgress()
                }

            ResourceStatus.FAILED     ->
                view?.apply {
                    hideProgress()
                    onDataLoaded()

                    // The failed resource still carries the request that produced it, so its type
                    // decides how recovery works.
                    val request = requestResult.data
                    if (request is AddToBasketRequest) {
                        // On an auth error, sign in again and then repeat the request
                        requestResult.error
                            ?.run {
                                // A false result from handleAuthError, then from
                                // handleNetworkError, lets handling fall through to a message,
                                // which falls back to errors_retry when getErrorMessage gives
                                // null. The auth callback here repeats the reorder after signing
                                // in again.
                                if (!handleAuthError(this) { runAfterAuth { reorderBasket(request.basket) } }) {
                                    if (!handleNetworkError(this) { hideLoading() }) {
                                        showError(
                                            getErrorMessage(this, context)
                                                ?: context.resources.getString(R.string.errors_retry)
                                        )
                                    }
                                }
                            }
                    } else if (request is BasketCheckoutRequest) {
                        requestResult.error
                            ?.run {
                                // Checkout failures pass an empty auth callback, so nothing is
                                // retried after an auth error.
                                if (!handleAuthError(this) {}) {
                                    if (!handleNetworkError(this) { hideLoading() }) {
                                        showError(
                                            getErrorMessage(this, context)
                                                ?: context.resources.getString(R.string.errors_retry)
                                        )
                                    }
                                }
                            }
                    } else {
                        hideProgress()
                        onDataLoaded()
                    }
                }

            else                      -> {
                // Any status other than LOADING or FAILED only clears the progress indicators.
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }
}
