/*
 * Sends the consent step's sign-up and social sign-up requests and turns their outcomes into
 * ConsentView calls. requestSignUp wraps the request in NetworkError, and requestSocialSignUp
 * wraps it in SocialSignUpCall; both are handed to authRepository.execute. The Observer fields
 * route request states and auth responses to the private handlers. Social outcomes write the login
 * flag to shareStore, and onCleared cancels the repository state before the base class is cleared.
 */
package com.quavebex.dominos.ui.main.auth.signUp.consent

import android.content.Context

import androidx.lifecycle.Observer

import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.io.models.auth.SignUpResponse
import com.quavebex.dominos.io.models.auth.SocialSignResponse
import com.quavebex.dominos.io.models.auth.SocialSignUpRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.NetworkError
import com.quavebex.dominos.io.repositories.main.AutoSignInResult
import com.quavebex.dominos.io.repositories.main.SocialSignUpCall
import com.quavebex.dominos.ui.base.BaseViewModel
import app.prefs.AppPreferences
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class ConsentViewModel(
    private val appContext: Context,
    private val authRepository: AuthRepository,
    private val shareStore: AppPreferences
) : BaseViewModel<ConsentView>() {
    val requestStates = Observer<Resource<out AutoSignInResult>> { handleRequestState(it) }
    val authResponses = Observer<AuthResponse> { handleAuthResponse(it) }

    /**
     * Mirrors the request state in the view; a failed sign-up request that the
     * common error handling did not take care of shows its message, or a retry hint.
     */
    private fun handleRequestState(resource: Resource<out AutoSignInResult>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                with(view) {
                    this?.showLoading()
                    this?.showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()

                    resource.error?.let {
                        // The sign-up message below is shown only when handleNetworkError returns
                        // false; hideLoading is passed as its callback.
                        if (!ErrorUtils.handleNetworkError(it) { hideLoading() }) {
                            when (resource.data) {
                                is NetworkError -> {
                                    // A failed sign-up shows the message ErrorUtils derives from
                                    // the error, or the retry string when that message is null.
                                    view?.showSignUpError(ErrorUtils.getErrorMessage(it, appContext)
                                        ?: appContext.resources.getString(R.string.errors_retry)
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            else -> {
                // Statuses other than LOADING or FAILED hide progress and mark data loaded.
                with(view) {
                    this?.hideProgress()
                    this?.onDataLoaded()
                }
            }
        }
    }

    private fun handleAuthResponse(authResponse: AuthResponse) {
        if (authResponse is SignUpResponse) {
            with(authResponse) {
                when {
                    //Success
                    noDoubleOptIn && !containsError -> {
                        view?.showDoubleOptInSuccess()
                    }
                    needVerification && !containsError -> {
                        view?.showVerification()
                    }
                    else -> {
                        // This branch is reached on an error or when neither flag is set;
                        // something is shown only if error.visible is non-null.
                        authResponse.error?.let {
                            it.visible?.let {
                                view?.showSignUpError(it)
                            }
                        }
                    }
                }
            }
        } else if (authResponse is SocialSignResponse) {
            with(authResponse) {
                when {
                    containsError -> {
                        // Errors clear the login flag before any visible message is shown.
                        shareStore.setLogin("0")
                        authResponse.error?.let { errorMessage ->
                            errorMessage.visible?.let { err ->
                                view?.showSocialError(err)
                            }
                        }
                    }
                    else -> {
                        // Unlike SignUpViewModel, there is no needRegister branch here: every
                        // error-free social response sets the login flag to "1" and passes the
                        // whole response to the view.
                        shareStore.setLogin("1")
                        view?.showSocialSignIn(this)
                    }
                }
            }
        }
    }

    /**
     * This is a getter, so each access reads authRepository.state afresh.
     */
    val repoStatus get() = authRepository.state

    fun requestSignUp(signUpRequest: SignUpRequest) {
        // A failed state whose data is this NetworkError is what shows the sign-up error message
        // in handleRequestState.
        authRepository.execute(
            appContext,
            NetworkError(signUpRequest)
        )
    }

    fun requestSocialSignUp(type: String?, socialSignUpRequest: SocialSignUpRequest) {
        // A null type is sent as an empty string.
        authRepository.execute(
            appContext,
            SocialSignUpCall(type ?: "", socialSignUpRequest)
        )
    }

    override fun onCleared() {
        // cancel() returns a function that is invoked at once, before the base class clears.
        repoStatus.cancel()()
        super.onCleared()
    }
}
