/*
 * Sends the sign-up screen's consent and social sign-in requests and turns their outcomes into
 * SignUpView calls. requestConsent and requestSocialSignIn hand actions to authRepository.execute
 * with the application context. The two Observer fields pass request states to handleRequestState
 * and auth responses to handleAuthResponse. Social outcomes and verification write the login flag
 * to shareStore, and it is set to "1" only after a social sign-in that needs no registration.
 * onCleared cancels the repository state before the base class is cleared.
 */
package com.quavebex.dominos.ui.main.auth.signUp

import android.content.Context

import androidx.lifecycle.Observer

import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.SignUpResponse
import com.quavebex.dominos.io.models.auth.SocialSignInRequest
import com.quavebex.dominos.io.models.auth.SocialSignResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.CaseAction
import com.quavebex.dominos.io.repositories.main.AutoSignInResult
import com.quavebex.dominos.io.repositories.main.SocialSignInAction
import com.quavebex.dominos.ui.base.BaseViewModel
import app.prefs.AppPreferences
import utils.FeatureFlags
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class SignUpViewModel(
    private val appContext: Context,
    private val authRepository: AuthRepository,
    private val shareStore: AppPreferences
) : BaseViewModel<SignUpView>() {
    /**
     * Both observers forward every emitted value to the matching private handler below.
     */
    val requestStates = Observer<Resource<out AutoSignInResult>> { handleRequestState(it) }
    val authResponses = Observer<AuthResponse> { handleAuthResponse(it) }

    /**
     * Mirrors the request state in the view; a failed consent request that the
     * common error handling did not take care of shows a generic error.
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
                        // hideLoading is passed as the callback, and the action-specific fallback
                        // runs only when handleNetworkError returns false.
                        if (!ErrorUtils.handleNetworkError(it) {
                                hideLoading()
                            }
                        ) {
                            // Only a failed consent request, whose data is a CaseAction, shows the
                            // generic error; other actions show nothing more.
                            when (resource.data) {
                                is CaseAction -> {
                                    view?.showError("Error")
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            else -> {
                // Any status other than LOADING or FAILED hides progress and marks data loaded.
                with(view) {
                    this?.hideProgress()
                    this?.onDataLoaded()
                }
            }
        }
    }

    private fun handleAuthResponse(authResponse: AuthResponse) {
        if (authResponse is ConsentResponse) {
            with(authResponse) {
                // Null or empty options fall through the Elvis to showError with an empty message;
                // for example, options of size 0 make takeIf return null.
                options?.takeIf { it.size > 0 }?.let {
                    view?.showConsent(this)
                } ?: view?.showError("")
            }
        } else if (authResponse is SignUpResponse) {
            // Sign-up responses are only handled when one of these flags is on.
            if (FeatureFlags.isSignUpEnabled() || FeatureFlags.isLegacySignUpEnabled()) {
                with(authResponse) {
                    when {
                        // containsError is checked before needVerification, so an errored response
                        // never reaches verification; a null error or visible message shows
                        // nothing.
                        containsError -> {
                            authResponse.error?.let {
                                it.visible?.let {
                                    view?.showSignUpError(it)
                                }
                            }
                        }
                        needVerification -> {
                            with(view) {
                                this?.hideProgress()
                                this?.onDataLoaded()
                            }
                            // Needing verification leaves the user marked as logged out in
                            // shareStore.
                            shareStore.setLogin("0")
                            view?.showVerification()
                        }
                        else -> {
                            view?.showSuccess()
                        }
                    }
                }
            }
        } else if (authResponse is SocialSignResponse) {
            with(authResponse) {
                when {
                    containsError -> {
                        // A social error clears the login flag before the visible message, if any,
                        // is shown.
                        shareStore.setLogin("0")
                        authResponse.error?.let { errorMessage ->
                            errorMessage.visible?.let { err ->
                                view?.showSocialError(err)
                            }
                        }
                    }
                    needRegister -> {
                        shareStore.setLogin("0")
                        // Social accounts that still need registering stay logged out and pass
                        // their type and token to the register screen.
                        view?.navigateToSocialRegister(socialType = type, token = token)
                    }
                    else -> {
                        shareStore.setLogin("1")
                        view?.showSocialLogin(type)
                    }
                }
            }
        }
    }

    /**
     * This is a getter, so each access reads authRepository.state as it is at that moment.
     */
    val repoStatus get() = authRepository.state

    fun requestConsent(case: String) {
        // Nothing is returned here; a failed state whose data is this CaseAction leads to the
        // generic error in handleRequestState.
        authRepository.execute(appContext, CaseAction(case))
    }

    fun requestSocialSignIn(type: String, socialSignInRequest: SocialSignInRequest) {
        authRepository.execute(
            appContext,
            SocialSignInAction(
                type = type,
                socialSignInRequest = socialSignInRequest
            )
        )
    }

    override fun onCleared() {
        // cancel() returns a function that is invoked at once, before the base class clears.
        repoStatus.cancel()()
        super.onCleared()
    }
}
