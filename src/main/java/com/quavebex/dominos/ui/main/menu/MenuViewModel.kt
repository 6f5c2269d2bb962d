/*
 * Drives the menu screen by sending menu, basket, store and sign-in requests to four repositories
 * and turning their results and request states into calls on the attached MenuView. Result
 * observers receive the data, and the two state observers react to each request's loading or
 * failed status. On an auth error, failed menu loads and basket additions are re-run through
 * runAfterSignIn, which carries the retry lambda inside an AutoSignInRequest until authObserver
 * runs it. Every view call goes through a nullable cast, so events that arrive while no view is
 * attached do nothing. onCleared cancels all four repository states before delegating to the base
 * class.
 */
package com.quavebex.dominos.ui.main.menu

import android.content.Context
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.BaseStoresResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.BasketResponse
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRequest
import com.quavebex.dominos.io.repositories.basket.AddToBasketRequest
import com.quavebex.dominos.io.repositories.basket.BasketCheckoutRequest
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.basket.BasketRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.menu.MenuLoadRequest
import com.quavebex.dominos.io.repositories.menu.MenuRepository
import com.quavebex.dominos.io.repositories.menu.MenuRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import errors.ErrorUtils.handleAuthError
import errors.ErrorUtils.handleNetworkError
import resource.Resource
import resource.ResourceStatus

/**
 * Keeps no state of its own beyond the injected repositories; context is passed to every
 * repository execute call and is also used to resolve error strings.
 */
class MenuViewModel(
    private val context: Context,
    private val menuRepo: MenuRepository,
    private val basketRepo: BasketRepository,
    private val authRepo: AuthRepository,
    private val storeRepo: StoresRepository,
    val shares: AppPreferences
) : BasePresenter2<MenuView>() {


    /************************************************
     *    region Observers
     ***********************************************/

    val menuObserver = Observer<Menu> { menu ->
        if (menu.needsManualLogin)
            (view as MenuView?)?.onLoginRequired()
        else
            (view as MenuView?)?.onMenuLoaded(menu)
    }

    /**
     * Handles only the request lifecycle, not the menu data. For a failed MenuLoadRequest the
     * error goes first to auth handling, then to network handling, and a message is shown only if
     * both return false.
     */
    val menuStateObserver = Observer<Resource<MenuRequest?>> {
        when (it.status) {
            ResourceStatus.LOADING -> {
                (view as MenuView?)?.run {
                    showLoading()
                    showProgress()
                }
            }

            // Progress is hidden and onDataLoaded is called before any error handling, so the view
            // leaves its loading state even when a retry follows.
            ResourceStatus.FAILED -> (view as MenuView?)?.run {
                hideProgress()
                onDataLoaded()
                if (it.data is MenuLoadRequest) {
                    it.error?.run {
                        // On an auth error, sign in again and then reload the menu
                        if (!handleAuthError(this, {
                                runAfterSignIn {
                                    (it.data as MenuLoadRequest).run { loadMenu(storeId, deliveryMethod, time) }
                                }
                            })) {
                            if (!handleNetworkError(this, {
                                    (hideLoading())
                                })) {

                                // When no message can be derived from the error, the generic retry
                                // string is shown instead, so this path always ends with some
                                // error text.
                                ErrorUtils.getErrorMessage(this, context)?.let {
                                    showError(it)
                                } ?: showError(context.resources.getString(R.string.errors_retry))

                            }
                        }
                    }
                } else {
                    hideProgress()
                    onDataLoaded()
                }
            }

            else -> (view as MenuView?)?.run {
                hideProgress()
                onDataLoaded()
            }

        }
    }

    /**
     * The manual-login signal and running the stored function are checked separately, so a
     * response that needs manual login but reports no error still runs the function.
     */
    val authObserver = Observer<AuthResponse> {
        (it as? AutoSignInResponse)?.also { signInResponse ->
            if (signInResponse.needsManualLogin)
                (view as MenuView?)?.onLoginRequired()


            // function is the lambda given to runAfterSignIn; it is skipped when the sign-in
            // response reports an error.
            if (!signInResponse.containsError)
                signInResponse.function.invoke()
        }
    }

    /**
     * Only CalculatedResponse results reach the view and any other BasketResponse is ignored. A
     * calculated response flagged for auto login is also held back rather than shown.
     */
    val basketObserver = Observer<BasketResponse> {
        (it as? CalculatedResponse)?.also { basketResponse ->
            if (basketResponse.needsManualLogin)
                (view as MenuView?)?.onLoginRequired()
            else
                if (!basketResponse.needsAutoLogin)
                    (view as MenuView?)?.onBasketCalculated(basketResponse)
        }


    }

    val basketStateObserver = Observer<Resource<BasketRequest?>> {
        when (it.status) {
            ResourceStatus.LOADING -> {
                (view as MenuView?)?.run {
                    showLoading()
                    showProgress()
                }
            }

            ResourceStatus.FAILED -> (view as MenuView?)?.run {
                hideProgress()
                onDataLoaded()
                if (it.data is AddToBasketRequest) {
                    it.error?.run {
                        // The basket from the failed AddToBasketRequest is submitted again after
                        // sign-in, so the same items are added again.
                        if (!handleAuthError(this, { runAfterSignIn { addToBasket((it.data as AddToBasketRequest).basket) } })) {
                            if (!handleNetworkError(this, {
                                    (hideLoading())
                                })) {

                                ErrorUtils.getErrorMessage(this, context)?.let {
                                    showError(it)
                                } ?: showError(context.resources.getString(R.string.errors_retry))

                            }
                        }
                    }
                } else if (it.data is BasketCheckoutRequest) {
                    it.error?.run {
                        // Checkout failures pass an empty lambda to auth handling, so unlike
                        // adding to the basket, nothing is retried after an auth error.
                        if (!handleAuthError(this, { })) {
                            if (!handleNetworkError(this, {
                                    (hideLoading())
                                })) {

                                ErrorUtils.getErrorMessage(this, context)?.let {
                                    showError(it)
                                } ?: showError(context.resources.getString(R.string.errors_retry))

                            }
                        }
                    }
                } else {
                    hideProgress()
                    onDataLoaded()
                }
            }

            else -> (view as MenuView?)?.run {
                hideProgress()
                onDataLoaded()
            }


        }
    }

    /**
     * Every store response, whatever its content, is forwarded to the view as an in-app message.
     */
    val storesObserver = Observer<BaseStoresResponse> {
        (view as MenuView?)?.showInAppMessage(it.message)
    }

    /**
     * Each read returns the repository's own state object; these are the objects onCleared
     * cancels.
     */
    val menuStatus: RepoLiveData
        get() = menuRepo.state

    val storeStatus: RepoLiveData
        get() = storeRepo.state

    val authStatus: RepoLiveData
        get() = authRepo.state


    val basketStatus: RepoLiveData
        get() = basketRepo.state


    /*** endregion Observers ***/


    /************************************************
     *    region Instance caller methods
     ***********************************************/

    /** The preferences the upsell limits of the loaded menu are read from. */
    fun menuOptions(): AppPreferences = shares

    fun selectStore(storeId: String) {
        // Only the store id goes into this request; delivery method and time are not part of it.
        storeRepo.execute(context, StoresRequest(storeId))
    }

    override fun onCleared() {
        // cancel() returns a function that the second pair of parentheses invokes; without them
        // the cancel action would be built but never run.
        menuStatus.cancel()()
        basketStatus.cancel()()
        authStatus.cancel()()
        storeStatus.cancel()()
        super.onCleared()
    }

    // endregion

    /************************************************
     *    region Requesting methods
     ***********************************************/

    fun runAfterSignIn(function: () -> Unit) {
        // The function travels inside the request and runs only later, in authObserver, once a
        // sign-in response without an error arrives.
        authRepo.execute(context, AutoSignInRequest(function))
    }

    fun addToBasket(basket: Basket) {
        basketRepo.execute(context, AddToBasketRequest(basket))
    }

    fun loadMenu(storeId: String, deliveryMethod: String, time: String) {
        // Each load builds a new MenuLoadRequest, which menuStateObserver inspects on failure to
        // retry with the same arguments.
        menuRepo.execute(context, MenuLoadRequest(storeId, deliveryMethod, time))
    }


    // endregion
}
