/*
 * Drives a loyalty screen that shows a counter, a history and a referral code, by turning
 * repository state and results into calls on the attached view. Observer fields route each
 * request's status to progress and error handling, and each response to display or error methods.
 * When a loyalty response asks for auto-login, an AutoSignInRequest is sent carrying a lambda that
 * repeats the original request, and the auth observer runs that lambda once sign-in returns
 * without error. The request methods start fetches, the getters hand out the observers for the
 * caller to register, and onCleared cancels both repositories' state.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.referring

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyHistoryResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyReferralCodeResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyResponse
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyCounterRequest
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyHistoryRequest
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRepository
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRequest
import com.quavebex.dominos.io.repositories.loyalty.ReferralCodeRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

/**
 * The context is passed to every repository call and is also used to resolve the fallback error
 * string.
 */
class ReferringViewModel(
    private val context: Context,
    private val loyaltyRepo: LoyaltyRepository,
    private val authRepo: AuthRepository,
) : BasePresenter2<ReferralView>() {

    /**
     * These are getters, so each access reads the repository's state anew instead of keeping a
     * copy.
     */
    val loyaltyState get() = loyaltyRepo.state
    val authState get() = authRepo.state

    /**
     * Each observer is stored in a field, so every getter call returns the same instance, which is
     * what observer removal needs to match.
     */
    private val counterState = Observer<Resource<LoyaltyRequest>> { onCounterState(it) }
    private val counterResult = Observer<LoyaltyResponse> { onCounterResponse(it) }
    private val historyState = Observer<Resource<LoyaltyRequest>> { onHistoryState(it) }
    private val historyResult = Observer<LoyaltyResponse> { onHistoryResponse(it) }
    private val referralState = Observer<Resource<LoyaltyRequest>> { onReferralState(it) }
    private val referralResult = Observer<LoyaltyResponse> { onReferralResponse(it) }

    private val  authResult = Observer<AuthResponse> { onAuthResponse(it) }

    fun getHistoryResult(): Observer<LoyaltyResponse> {
        return historyResult
    }
   fun getReferralState(): Observer<Resource<LoyaltyRequest>> {
       return referralState
   }
    fun getReferralResult(): Observer<LoyaltyResponse> {
        return referralResult
    }

    override fun onCleared() {
        // cancel() returns a function, and the second pair of parentheses invokes it; both
        // repositories are cancelled before the base cleanup runs.
        loyaltyState.cancel()()
        authState.cancel()()
        super.onCleared()
    }

    private fun onAuthResponse(it:AuthResponse)
    {
        // Only AutoSignInResponse is handled, and any other auth response is ignored. The two
        // checks are independent, so a response that needs manual login but carries no error still
        // runs the retry lambda.
        when (it) {
            is AutoSignInResponse -> {
                if (it.needsManualLogin)
                    view?.onLoginRequired()

                if (!it.containsError)
                    // This is the lambda given to autoSignIn, for example requestCounter, so the
                    // original loyalty fetch runs again after sign-in.
                    it.function()
            }
        }
    }
//**********************COUNTER******************************
    private fun onCounterState(it:Resource<LoyaltyRequest>)
    {
        // LOADING shows both loading and progress. FAILED hides progress and then decides on an
        // error message. Any other status only hides progress and marks the data as loaded.
        when (it.status)
        {
            ResourceStatus.LOADING -> view?.run {
                showLoading()
                showProgress()
             }
            ResourceStatus.FAILED -> view?.run {
                hideProgress()
                onDataLoaded()
                val error = it.error
                // A message is shown only when there is an error and handleNetworkError returns
                // false. It uses getErrorMessage, or errors_retry when that gives null, and is
                // shown only if the failed request is a counter request.
                if (error != null && !ErrorUtils.handleNetworkError(error) { hideLoading()}){
                    if (it.data is LoyaltyCounterRequest)
                        view?.showError(
                            ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(
                                R.string.errors_retry
                            )
                        )
                    else {
                        // This repeats the hide calls already made at the top of the FAILED
                        // branch, so a failed request of another type shows no message.
                        hideProgress()
                        onDataLoaded()

                    }
                }
            }
            else ->{
                view?.run {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }
   private fun onCounterResponse(it:LoyaltyResponse){
        when (it) {
            is LoyaltyCounterResponse -> {
                if (it.needsAutoLogin)
                    // Auto-login and the error check do not exclude each other, so a response can
                    // start a sign-in and also show a counter error.
                    autoSignIn { requestCounter() }

                if (it.containsError)
                    // The error reaches the view only when its visible text is non-null; otherwise
                    // neither an error nor the counter is shown.
                    it.error?.visible?.let { it1 ->
                        view?.showCounterError(
                            it1
                        )
                    }
                else
                    view?.showLoyaltyCounter(it)

            }
        }
    }
    //********************** HISTORY ******************************
    private fun onHistoryState(it: Resource<LoyaltyRequest>) {
        // This follows the same status handling as the counter, except that the message depends on
        // the failed request being a LoyaltyHistoryRequest.
        when (it.status) {
            ResourceStatus.LOADING -> view?.run {
                showLoading()
                showProgress()
            }
            ResourceStatus.FAILED -> view?.run {
                hideProgress()
                onDataLoaded()
                val error = it.error
                if (error != null && !ErrorUtils.handleNetworkError(error) { hideLoading() }) {
                    if (it.data is LoyaltyHistoryRequest)
                        view?.showError(
                            ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry)
                        )
                    else {
                        hideProgress()
                        onDataLoaded()

                    }
                }
            }
            else -> {
                view?.run {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }
    private fun onHistoryResponse(it: LoyaltyResponse) {
        when (it) {
            is LoyaltyHistoryResponse -> {
                if (it.needsAutoLogin) {
                    // After a successful sign-in, the auth observer calls requestHistory again.
                    autoSignIn { requestHistory() }
                }
                if (it.containsError)
                    it.error?.visible?.let { it1 ->
                        view?.showHistoryError(
                            it1
                        )
                    }
                else
                    view?.showLoyaltyHistory(it)
            }
        }
    }
    //********************** ReferralCode ******************************
    private fun onReferralState(it: Resource<LoyaltyRequest>) {
            // This is the same pattern again, with the message limited to a failed
            // ReferralCodeRequest.
            when (it.status) {
                ResourceStatus.LOADING -> view?.run {
                    showLoading()
                    showProgress()
                }
                ResourceStatus.FAILED -> view?.run {
                    hideProgress()
                    onDataLoaded()
                    val error = it.error
                    if (error != null && !ErrorUtils.handleNetworkError(error) { hideLoading() }) {
                        if (it.data is ReferralCodeRequest)
                            view?.showError(
                                ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry)
                            )
                        else {
                            hideProgress()
                            onDataLoaded()

                        }
                    }
                }
                else -> {
                    view?.run {
                        hideProgress()
                        onDataLoaded()
                    }
                }
            }
        }

    private fun onReferralResponse(it: LoyaltyResponse) {
        when (it) {
            is LoyaltyReferralCodeResponse -> {
                if (it.needsAutoLogin)
                    autoSignIn { requestReferralCode() }

                if (it.containsError)
                    // A null visible error text leaves the referral section unchanged.
                    it.error?.visible?.let { it1 -> view?.showReferralCodeError(it1) }
                else
                    view?.showReferralCode(it)
            }
        }
    }
        /**
         * The result does not come back from this call. It arrives through authResult, which runs
         * function only for an AutoSignInResponse without error.
         */
        fun autoSignIn(
        function: () -> Unit
    ) {
        authRepo.execute(context, AutoSignInRequest(function))
    }

    /**
     * Each call builds a new request object, and its progress and result reach the view only
     * through the observers below.
     */
    fun requestCounter() = loyaltyRepo.execute(context, LoyaltyCounterRequest())
    fun requestHistory() = loyaltyRepo.execute(context, LoyaltyHistoryRequest())
    fun requestReferralCode() = loyaltyRepo.execute(context, ReferralCodeRequest())

    /**
     * The caller registers these observers on loyaltyState and authState, and nothing in this
     * class attaches them itself.
     */
    fun getAuthResult() =  authResult
    fun getCounterState() = counterState
    fun getCounterResult() = counterResult
    fun getHistoryState() = historyState

}
