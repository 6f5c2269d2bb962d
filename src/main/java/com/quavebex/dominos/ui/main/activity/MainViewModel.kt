/*
 * Connects the main activity to the basket, auth and push repositories, exposing each repository's
 * state and the observers the activity attaches to it. validateAuth and registerDevice send
 * actions to the repositories with the stored context instead of returning results. authObserver
 * handles auth responses, statusObserver handles the loading and failure status of auth calls, and
 * the basket and order observers turn request failures into view calls after routing them through
 * ErrorUtils. onCleared cancels the three repositories before the base cleanup.
 */
package com.quavebex.dominos.ui.main.activity

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.auth.ValidateAuthRequest
import com.quavebex.dominos.io.models.auth.ValidateAuthResponse
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.BasketResponse
import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.io.models.notification.DeviceRequest
import com.quavebex.dominos.io.repositories.basket.AddBasketRequest
import com.quavebex.dominos.io.repositories.basket.AddToBasketRequest
import com.quavebex.dominos.io.repositories.basket.BasketCheckoutRequest
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.basket.BasketRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInResult
import com.quavebex.dominos.io.repositories.main.ValidateAuthAction
import com.quavebex.dominos.io.repositories.push.PushRepository
import com.quavebex.dominos.io.repositories.push.RegisterDeviceAction
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import app.prefs.AppPreferences
import resource.Resource
import resource.ResourceStatus

class MainViewModel(private val context: Context,
                    private val basketRepo: BasketRepository,
                    private val authRepo: AuthRepository,
                    private val pushRepo: PushRepository,
                    private val shares: AppPreferences) : BasePresenter2<MainView>() {

    /**
     * These getters read the repository state on each access instead of caching it.
     */
    val basketLiveData get() = basketRepo.state
    val authLiveData get() = authRepo.state
    val pushLiveData get() = pushRepo.state

    /**
     * Auth responses of any other type are ignored. An AutoSignInResponse runs its function only
     * when it carries no error.
     */
    val authObserver = Observer<AuthResponse> {
        when (it) {
            is AutoSignInResponse -> if (!it.containsError) it.function.invoke()
            is ValidateAuthResponse -> {
                // The message and success flag are saved before validateFunction runs, so a
                // callback such as the activity's autoSignIn can read them back.
                shares.setAccountValidationMessage(it.message)
                shares.setAccountValidate(it.success)
                it.validateFunction.invoke()
                // detachView is called only after the callback has run.
                detachView()
            }
        }
    }

    /**
     * A CreatedOrder that needs manual login takes precedence over its error. An error is shown
     * only when error.visible is non-null. Responses that are not CreatedOrder are ignored.
     */
    private val orderObserver = Observer<BasketResponse> {
        if (it is CreatedOrder) when {
            it.needsManualLogin -> (view as MainView?)?.onLoginRequired()
            it.containsError -> it.error?.visible?.let { error ->
                (view as MainView?)?.showErrorMessage(error)
            }
            else -> (view as MainView?)?.onOrderCreated(it)
        }
    }

    /**
     * LOADING does nothing. FAILED always hides progress and marks data loaded; a user message
     * follows only if the network handler returns false and the failed action is a
     * ValidateAuthAction. All other statuses just end the progress.
     */
    val statusObserver = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceStatus.LOADING -> (view as MainView?)?.run { }
            ResourceStatus.FAILED -> (view as MainView?)?.run {
                hideProgress()
                onDataLoaded()

                resource.error?.also { throwable ->
                    // Handle the common ones first
                    if (!ErrorUtils.handleNetworkError(throwable) { hideLoading() }) {
                        when (resource.data as AutoSignInResult?) {
                            is ValidateAuthAction -> (view as MainView?)?.run {
                                (ErrorUtils.getErrorMessage(throwable, context)
                                        ?: context.resources.getString(R.string.errors_retry))
                                        .also { showError(it) }
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> (view as MainView?)?.run {
                hideProgress()
                onDataLoaded()
            }
        }
    }

    /**
     * Failure handling depends on the request type stored in resource.data, and each branch tries
     * ErrorUtils handlers before showing a message.
     */
    private val basketObserver = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceStatus.LOADING -> (view as MainView?)?.run {
                showLoading()
                // The activity maps showProgress to setRefreshing(true), so basket loading
                // shows both the loader and the refresh indicator.
                showProgress()
            }
            ResourceStatus.FAILED -> (view as MainView?)?.run {
                hideProgress()
                onDataLoaded()

                // The branches escalate differently. AddToBasketRequest tries only the network
                // handler. AddBasketRequest tries the auth handler with a retry of onBasketLoaded,
                // then the network handler. BasketCheckoutRequest shows a message only when
                // neither the auth nor the network handler takes the error.
                when (resource.data as BasketRequest?) {
                    is AddToBasketRequest -> resource.error?.also { throwable ->
                        // Handle the common ones first
                        if (!ErrorUtils.handleNetworkError(throwable) { hideLoading() }) {
                            (view as MainView?)?.run {
                                (ErrorUtils.getErrorMessage(throwable, context)
                                        ?: context.resources.getString(R.string.errors_retry))
                                        .also { showError(it) }
                            }
                        }
                    }
                    is AddBasketRequest -> resource.error?.also { throwable ->
                        // Handle each error case
                        if (!ErrorUtils.handleAuthError(throwable) { runWhenOnline { onBasketLoaded((resource.data as AddBasketRequest).basket) } }) {
                            // This check runs only when handleAuthError returned false. showError
                            // is used when the network handler also declines, and showErrorMessage
                            // is used when the network handler took the error.
                            if (!ErrorUtils.handleNetworkError(throwable) { hideLoading() }) {
                                (view as MainView?)?.run {
                                    (ErrorUtils.getErrorMessage(throwable, context)
                                            ?: context.resources.getString(R.string.errors_retry))
                                            .also { showError(it) }
                                }
                            } else {
                                (view as MainView?)?.showErrorMessage("")
                            }
                        }
                    }
                    is BasketCheckoutRequest -> resource.error?.also { throwable ->
                        // Handle each error case
                        if (!ErrorUtils.handleAuthError(throwable) { }
                                && !ErrorUtils.handleNetworkError(throwable) { hideLoading() }) {
                            (view as MainView?)?.run {
                                (ErrorUtils.getErrorMessage(throwable, context)
                                        ?: context.resources.getString(R.string.errors_retry))
                                        .also { showError(it) }
                            }
                        }
                    }
                    else -> {
                        // For an unknown request type, the progress reset is simply repeated, and
                        // no message is shown.
                        hideProgress()
                        onDataLoaded()
                    }
                }
            }
            else -> (view as MainView?)?.run {
                hideProgress()
                onDataLoaded()
            }
        }
    }

    /**
     * All three repositories are cancelled even though the activity only observes auth state.
     */
    override fun onCleared() {
        // cancel() returns a function, hence the second call; each repository is cleaned before
        // super.onCleared.
        basketLiveData.cancel()()
        authLiveData.cancel()()
        pushLiveData.cancel()()
        super.onCleared()
    }

    fun runWhenOnline(function: () -> Unit) {}

    fun onBasketLoaded(basket: Basket) {}

    /**
     * Nothing is returned here; the device registration is only dispatched through pushRepo.
     */
    fun registerDevice(registerDeviceRequest: DeviceRequest){
        pushRepo.execute(context, RegisterDeviceAction(registerDeviceRequest))
    }

    /**
     * The callback travels inside ValidateAuthAction. authObserver runs the validateFunction that
     * comes back on the ValidateAuthResponse, and statusObserver uses the action type to detect a
     * failed validation.
     */
    fun validateAuth(validateAuthRequest: ValidateAuthRequest, validateFunction: () -> Unit){
        authRepo.execute(context, ValidateAuthAction(validateAuthRequest,
                validateFunction))
    }
}
