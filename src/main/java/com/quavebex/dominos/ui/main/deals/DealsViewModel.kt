/*
 * Drives the deals screen's basket and sign-in flow through three Observers that a view attaches
 * to the repositories' state. addToBasket and autoSignIn send requests. basketResource reports
 * status and errors, basketResponse delivers priced baskets, and autoSignInResult finishes
 * sign-in. An add that fails on an auth error is retried by signing in with a callback that
 * re-adds the same basket.
 */
package com.quavebex.dominos.ui.main.deals

import android.content.Context
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.BasketResponse
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import resource.Resource
import resource.ResourceStatus
import com.quavebex.dominos.io.repositories.basket.AddToBasketRequest
import com.quavebex.dominos.io.repositories.basket.BasketCheckoutRequest
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.basket.BasketRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils

class DealsViewModel(
        private val context: Context,
        private val basketRepo: BasketRepository,
        private val authRepo: AuthRepository,
        private val shares: AppPreferences

    ) : BasePresenter2<DealsView>() {

        /**
         * Runs the action carried back on the response only after sign-in succeeds without error;
         * if manual login is needed, the action is dropped.
         */
        val autoSignInResult = Observer<AuthResponse> {
            if (it is AutoSignInResponse) {
                if (it.needsManualLogin) {
                    (view as DealsView?)?.onLoginRequired()
                } else if (!it.containsError) {
                    it.function.invoke()
                }
            }
        }

        val basketResource = Observer<Resource<Any>> {
            // With no view attached, the update is ignored.
            val v = view as DealsView? ?: return@Observer
            when (it.status) {
                ResourceStatus.LOADING -> {
                    v.showLoading()
                    v.showProgress()
                }
                ResourceStatus.FAILED -> {
                    v.hideProgress()
                    v.onDataLoaded()

                    // The failed resource carries the original request, which shows which call
                    // failed and which basket to retry.
                    val r = it.data as BasketRequest?
                    if (r is AddToBasketRequest) {
                        val error = it.error
                        // The first handler to claim the error wins: auth errors sign in and
                        // re-add, and network errors hide loading. Otherwise a message is shown,
                        // falling back to the generic retry text.
                        if (error != null &&
                                !ErrorUtils.handleAuthError(error) { autoSignIn { addToBasket(r.basket) } } &&
                                !ErrorUtils.handleNetworkError(error) { v.hideLoading() }) {
                            (ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry))
                                    .also(v::showError)
                        }
                    } else if (r is BasketCheckoutRequest) {
                        val error = it.error
                        // A failed checkout is not retried after an auth error; loading is only
                        // hidden.
                        if (error != null &&
                                !ErrorUtils.handleAuthError(error) { v.hideLoading() } &&
                                !ErrorUtils.handleNetworkError(error) { v.hideLoading() }) {
                            (ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry))
                                    .also(v::showError)
                        }
                    }
                }
                else -> {
                    v.hideProgress()
                    v.onDataLoaded()
                }
            }
        }

        val basketResponse = Observer<BasketResponse> {
            if (it is CalculatedResponse) {
                if (it.needsManualLogin) {
                    (view as DealsView?)?.onLoginRequired()
                } else {
                    (view as DealsView?)?.updatePrice(it)
                }
            }
        }

        /**
         * The callback rides in the request and returns on the response for autoSignInResult to
         * invoke.
         */
        fun autoSignIn(next: () -> Unit) {
            authRepo.execute(
                    context = context,
                    data = AutoSignInRequest(next)
            )
        }

        fun addToBasket(basket: Basket) {
            // Every add from here passes false, retries included.
            basketRepo.execute(context, AddToBasketRequest(basket, false))
        }

        fun authLiveData() = authRepo.state

        override fun onCleared() {
            // cancel() returns a function that is invoked at once, before the base class clears.
            basketLiveData().cancel()()
            authLiveData().cancel()()
            super.onCleared()
        }

        fun basketLiveData() = basketRepo.state

    }
