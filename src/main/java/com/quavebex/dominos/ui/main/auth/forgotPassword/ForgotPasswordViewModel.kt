/*
 * Sends a forgot-password action through the auth repository and turns the repository's shared
 * state into view calls. The fragment subscribes responseObserver to the data stream of
 * repoLiveData and resourceObserver to its error stream. Responses go through handleAuthResponse,
 * and resource status changes go through handleResource.
 */
package com.quavebex.dominos.ui.main.auth.forgotPassword

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.ForgotPasswordRequest
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInResult
import com.quavebex.dominos.io.repositories.main.ForgotPasswordAction
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class ForgotPasswordViewModel(
    private val context: Context,
    private val authRepo: AuthRepository,
) : BasePresenter2<ForgotPasswordView>() {
    val responseObserver: Observer<AuthResponse> = Observer { handleAuthResponse(it) }
    val resourceObserver: Observer<Resource<*>> = Observer { handleResource(it) }

    val repoLiveData: RepoLiveData
        get() = authRepo.state

    fun requestReset(forgotPasswordRequest: ForgotPasswordRequest) {
        authRepo.execute(context, ForgotPasswordAction(forgotPasswordRequest))
    }

    override fun onCleared() {
        // cancel() returns a function, and the trailing parentheses invoke it before the base
        // cleanup.
        repoLiveData.cancel()()
        super.onCleared()
    }

    private fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> view?.apply {
                showLoading()
                showProgress()
            }

            ResourceStatus.FAILED -> view?.apply {
                hideProgress()
                onDataLoaded()
                resource.error?.let { error ->
                    if (!ErrorUtils.handleNetworkError(error, { hideLoading(); showError(context.resources.getString(R.string.errors_retry)) })) {
                        (resource.data as? AutoSignInResult)?.let {
                            when (it) {
                                is ForgotPasswordAction -> {
                                    // When no message can be derived from the error, the generic
                                    // retry text is used.
                                    showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
                                }
                                else -> { /*no-op*/
                                }
                            }
                        }
                    }
                }
            }

            else -> view?.apply {
                // Any other status, such as success, only clears the progress and loading
                // indicators.
                hideProgress()
                onDataLoaded()
            }
        }
    }

    private fun handleAuthResponse(response: AuthResponse) {
        // Responses that are not a BaseResponse are ignored.
        if (response is BaseResponse) {
            if (response.containsError) {
                // An error with no visible message shows the generic retry text.
                view?.showError(response.error?.visible ?: context.resources.getString(R.string.errors_retry))
            } else {
                // The fragment reacts by emitting its stored request on resetRequests.
                view?.onSuccess(response)
            }
        }
    }
}
