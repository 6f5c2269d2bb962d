/*
 * Loads loyalty history for LoyaltyHistoryView: fetchLoyaltyHistory runs a LoyaltyHistoryRequest,
 * and the view observes loyaltyRequest with the public loyaltyResponse and loyaltyState observers.
 * handleLoyalty turns a LoyaltyHistoryResponse into onHistoryLoaded or onError. When the response
 * asks for auto sign-in, it calls runAfterAutoLogin with a refetch that handleAuth invokes after a
 * sign-in with no error. onCleared cancels both the loyalty and auth requests.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.history

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyHistoryResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyHistoryRequest
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class LoyaltyHistoryViewModel(
    private val context: Context,
    private val loyaltyRepository: LoyaltyRepository,
    private val authRepository: AuthRepository
) : BasePresenter2<LoyaltyHistoryView>() {

    /**
     * Routes AuthResponse values to handleAuth, which runs the stored callback of an
     * AutoSignInResponse.
     */
    private val authResponse: Observer<AuthResponse> = Observer(this::handleAuth)

    val loyaltyResponse: Observer<LoyaltyResponse> = Observer(this::handleLoyalty)

    val loyaltyState: Observer<Resource<*>> = Observer(this::handleLoyaltyState)

    val authRequest: RepoLiveData
        get() {
            return authRepository.state
        }

    /**
     * Expression-bodied getter; like authRequest, it rereads the repository state on each access.
     */
    val loyaltyRequest: RepoLiveData
        get() = loyaltyRepository.state

    private fun handleAuth(authResponse: AuthResponse) {
        if (authResponse is AutoSignInResponse) {
            // Manual login and running the callback are separate checks, so both can happen for
            // one response.
            if (authResponse.needsManualLogin) {
                view?.onLoginRequired()
            }

            if (!authResponse.containsError) {
                authResponse.function.invoke()
            }
        }
    }

    private fun handleLoyalty(response: LoyaltyResponse) {
        when (response) {
            is LoyaltyHistoryResponse -> {
                // The auto-login check has no else: after a refetch is scheduled, the same
                // response still goes on to onError or onHistoryLoaded below.
                if (response.needsAutoLogin) {
                    runAfterAutoLogin {
                        fetchLoyaltyHistory()
                    }
                }
                if (response.containsError) {
                    // onError is skipped when error or its visible text is null.
                    response.error?.visible?.let { view?.onError(it) }
                } else {
                    view?.onHistoryLoaded(loyaltyHistoryResponse = response)
                }
            }
        }
    }

    /**
     * Any failure first resets the view with hideProgress and onDataLoaded. A message is shown only for
     * a failed LoyaltyHistoryRequest that handleCommonError did not handle, and it falls back to
     * errors_retry when no specific message exists.
     */
    private fun handleLoyaltyState(vm: Resource<*>) {
        when (vm.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                    vm.error?.let {
                        if (!ErrorUtils.handleNetworkError(error = it) {
                                hideLoading()
                            }) {
                            // vm.data holds the request that failed, which is how the
                            // LoyaltyHistoryRequest case is recognised.
                            when (vm.data) {
                                is LoyaltyHistoryRequest -> {
                                    view?.showError(
                                        message = ErrorUtils.getErrorMessage(
                                            throwable = it,
                                            context = context
                                        ) ?: context.resources.getString(
                                            R.string.errors_retry
                                        )
                                    )
                                }

                                else -> {
                                    hideProgress()
                                    onDataLoaded()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Any status other than LOADING or FAILED only clears progress; the data itself
                // comes through loyaltyResponse.
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    /**
     * f is carried inside AutoSignInRequest and later returned as AutoSignInResponse.function for
     * handleAuth to invoke.
     */
    fun runAfterAutoLogin(f: () -> Unit) {
        authRepository.execute(
            context,
            AutoSignInRequest(function = f)
        )
    }

    fun fetchLoyaltyHistory() {
        loyaltyRepository.execute(context, LoyaltyHistoryRequest())
    }

    override fun onCleared() {
        // cancel() returns a function and the trailing () runs it; both requests are cancelled
        // before super.onCleared.
        loyaltyRequest.cancel()()
        authRequest.cancel()()

        super.onCleared()
    }

}
