/*
 * Turns repository state into calls on the attached view for the verification sheet. The fragment
 * registers resourceStateObserver on the repository's error stream and authResponseObserver on its
 * data stream. sendVerification starts a request whose progress and outcome later arrive through
 * these observers. Loading shows progress, and failures show a message unless the network-error
 * handling claims them. Responses decide between a sent notice and an error text.
 */
package com.quavebex.dominos.ui.main.auth.signUp.verification

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.SignUpResponse
import com.quavebex.dominos.io.models.auth.VerificationResponse
import com.quavebex.dominos.io.models.auth.VerifyRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.NetworkError
import com.quavebex.dominos.io.repositories.main.VerifyRequestCall
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class VerificationViewModel(
    private val context: Context,
    private val authRepo: AuthRepository,
) : BasePresenter2<VerificationView>() {

    /**
     * Each Resource from the repository's error stream goes through handleState.
     */
    val resourceStateObserver = Observer<Resource<*>> {
        handleState(it)
    }

    val authResponseObserver = Observer<AuthResponse> {
        handleAuthResponse(it)
    }

    /**
     * On FAILED, resource.data tells which call failed. Only NetworkError and VerifyRequestCall
     * produce a message; for any other data, progress is hidden and nothing is shown.
     */
    private fun handleState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                view?.let {
                    it.showLoading()
                    it.showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                view?.let {
                    it.hideProgress()
                    it.onDataLoaded()
                    resource.error?.let { throwable ->
                        if (!ErrorUtils.handleNetworkError(throwable) {
                                it.hideLoading()
                            }) {
                            when (resource.data) {
                                is NetworkError -> {
                                    view?.let { currentView ->
                                        val messageVisible = ErrorUtils.getErrorMessage(throwable, context)
                                            ?: context.resources.getString(R.string.errors_retry)
                                        // When ErrorUtils finds no message, the errors_retry
                                        // string is shown instead.
                                        currentView.showVerificationError(messageVisible)
                                    }
                                }
                                is VerifyRequestCall -> {
                                    // Show verification failed
                                    view?.let { currentView ->
                                        val alternativeMessage = ErrorUtils.getErrorMessage(throwable, context)
                                            ?: context.resources.getString(R.string.errors_retry)
                                        currentView.showVerificationError(alternativeMessage)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Every other status only clears progress and marks the data as loaded.
                view?.let {
                    it.hideProgress()
                    it.onDataLoaded()
                }
            }
        }
    }

    // handle and notify view from repository responses
    private fun handleAuthResponse(response: AuthResponse) {
        // For a VerificationResponse, a visible error text wins, and a null error counts as sent.
        // A SignUpResponse counts as sent only when needVerification is true and containsError is
        // false. For example, needVerification=false with no visible error text triggers no
        // callback at all.
        when (response) {
            is VerificationResponse -> {
                response.error?.visible?.let { view?.showVerificationError(it) } ?: view?.onVerificationSent()
            }
            is SignUpResponse -> {
                if (response.needVerification && !response.containsError) {
                    // success = verification sent
                    view?.onVerificationSent()
                } else {
                    // standard failure
                    response.error?.visible?.let {
                        view?.showVerificationError(it)
                    }
                }
            }
        }
    }

    /**
     * Evaluated on each access, so it always returns the repository's current state object.
     */
    val repoLiveData get() = authRepo.state

    override fun onCleared() {
        repoLiveData.cancel()()
        super.onCleared()
    }

    /**
     * Returns nothing; the outcome reaches the view only through the repository state the fragment
     * observes.
     */
    fun sendVerification(email: String) {
        authRepo.execute(context, VerifyRequestCall(VerifyRequest(email)))
    }
}
