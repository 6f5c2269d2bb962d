/*
 * Connects a loyalty-counter screen to two repositories. fetchLoyalty sends a counter request, and
 * the three public observers turn repository responses and resource statuses into calls on the
 * optional view. A counter response that asks for auto-login starts an auto sign-in whose callback
 * fetches the counter again. The auth observer runs the function carried by a sign-in response
 * that has no error. onCleared cancels both repositories' state when the model goes away.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.meter

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyCounterRequest
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRepository
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.ui.base.BaseViewModel
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class LoyaltyMeterViewModel(
    private val context: Context,
    private val loyaltyRepo: LoyaltyRepository,
    private val authRepo: AuthRepository
) : BaseViewModel<LoyaltyMeterView>() {

    val authObserver: Observer<AuthResponse> = Observer { response ->
        handleAuthResponse(response)
    }

    /**
     * Only AutoSignInResponse is acted on. The manual-login check and the error check are
     * independent, so one response can ask the view for login and, if it has no error, still run
     * its function.
     */
    private fun handleAuthResponse(response: AuthResponse) {
        if (response is AutoSignInResponse) {
            if (response.needsManualLogin) {
                view?.onLoginRequired()
            }
            if (!response.containsError) {
                response.function()
            }
        }
    }

    val loyaltyObserver: Observer<LoyaltyResponse> = Observer { response ->
        handleLoyaltyResponse(response)
    }

    /**
     * Auto-login does not stop the rest of this method: the response's error or success still goes
     * to the view, and the counter is fetched again through the sign-in callback. An error reaches
     * the view only when its visible text is non-null.
     */
    private fun handleLoyaltyResponse(response: LoyaltyResponse) {
        if (response is LoyaltyCounterResponse) {
            if (response.needsAutoLogin) {
                val self = this
                autoSignIn { self.fetchLoyalty() }
            }
            if (response.containsError) {
                val visible = response.error?.visible
                if (visible != null) {
                    view?.onLoyaltyCounterError(visible)
                }
            } else {
                view?.onLoyaltyCounterSuccess(response)
            }
        }
    }

    val resourceObserver: Observer<Resource<LoyaltyRequest>> = Observer { resource ->
        handleResource(resource)
    }

    /**
     * FAILED returns early when no view is attached. A null error, or one that
     * ErrorUtils.handleNetworkError reports as handled, ends there. Otherwise only a failed
     * LoyaltyCounterRequest shows a message, falling back to errors_retry when no message is
     * found. Any status other than FAILED and LOADING clears progress and marks the data loaded.
     */
    private fun handleResource(resource: Resource<LoyaltyRequest>) {
        when (resource.status) {
            ResourceStatus.FAILED -> {
                val meterView = view ?: return
                meterView.hideProgress()
                meterView.onDataLoaded()
                val error = resource.error
                if (error == null || ErrorUtils.handleNetworkError(error) { meterView.hideLoading() }) {
                    // no error, or it has already been handled
                } else if (resource.data is LoyaltyCounterRequest) {
                    view?.showError(
                        ErrorUtils.getErrorMessage(error, context)
                            ?: context.resources.getString(R.string.errors_retry)
                    )
                } else {
                    meterView.hideProgress()
                    meterView.onDataLoaded()
                }
            }

            ResourceStatus.LOADING -> {
                val meterView = view
                meterView?.showLoading()
                // showProgress is called on every loading state, together with the spinner.
                meterView?.showProgress()
            }

            else -> {
                val meterView = view
                meterView?.hideProgress()
                meterView?.onDataLoaded()
            }
        }
    }

    /**
     * cancel() returns a function that is invoked at once, and both repository states are
     * cancelled before the base cleanup runs.
     */
    override fun onCleared() {
        getLoyaltyLiveData().cancel()()
        getAuthLiveData().cancel()()
        super.onCleared()
    }

    fun autoSignIn(function: () -> Unit) {
        authRepo.execute(context, AutoSignInRequest(function))
    }

    fun fetchLoyalty() {
        loyaltyRepo.execute(context, LoyaltyCounterRequest())
    }

    fun getLoyaltyLiveData(): RepoLiveData {
        return loyaltyRepo.state
    }

    fun getAuthLiveData(): RepoLiveData {
        return authRepo.state
    }
}
