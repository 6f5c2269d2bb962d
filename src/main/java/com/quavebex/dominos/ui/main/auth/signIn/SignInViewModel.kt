/*
 * Starts sign-in, password renewal, social sign-in and case lookups by handing action objects to
 * AuthRepository. It then turns the results into SignInView calls. Two observers split the work.
 * resultLiveData reacts to Resource status: progress, loading and failure text.
 * authResponseLiveData dispatches on the AuthResponse subtype and writes the login flag to
 * AppPreferences. This class only exposes the observers through getters and never registers them
 * itself. onCleared cancels the repository state before the ViewModel is torn down.
 */
package com.quavebex.dominos.ui.main.auth.signIn

import android.content.Context
import androidx.lifecycle.Observer
import errors.ErrorUtils
import app.prefs.AppPreferences
import resource.Resource
import resource.ResourceStatus
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.RenewPasswordRequest
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.auth.SignInResponse
import com.quavebex.dominos.io.models.auth.SignRenewPasswordResponse
import com.quavebex.dominos.io.models.auth.SocialSignInRequest
import com.quavebex.dominos.io.models.auth.SocialSignResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.CaseAction
import com.quavebex.dominos.io.repositories.main.RenewPasswordAction
import com.quavebex.dominos.io.repositories.main.SignInAction
import com.quavebex.dominos.io.repositories.main.SocialSignInAction
import com.quavebex.dominos.ui.base.BasePresenter2

class SignInViewModel(
    private val context: Context,
    private val authRepo: AuthRepository,
    private val shares: AppPreferences
) : BasePresenter2<SignInView>() {

    /**
     * The state belongs to authRepo, not to this ViewModel, yet onCleared cancels it.
     */
    fun getRepoLiveData(): RepoLiveData {
        return authRepo.state
    }


    private val resultLiveData: Observer<Resource<*>> =
        Observer { result ->
            when (result.status) {
                ResourceStatus.LOADING -> view?.run {
                    showLoading()
                    showProgress()
                }

                ResourceStatus.FAILED -> view?.run {
                    hideProgress()
                    onDataLoaded()

                    result.error?.let {
                        // Passes hideLoading as a callback. When handleNetworkError returns true
                        // the error counts as handled and no message is shown.
                        if(!ErrorUtils.handleNetworkError(it) { hideLoading() })
                            // result.data holds the action that failed, and only a SignInAction
                            // gets a message. For example, a failed RenewPasswordAction shows
                            // nothing. If getErrorMessage yields null, the errors_retry string is
                            // used.
                            when (result.data) {
                                is SignInAction -> showSignInError(ErrorUtils.getErrorMessage(it, context)  ?: context.resources.getString(R.string.errors_retry))
                            }
                    }
                }

                else -> view?.run {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }

    /**
     * Each branch tests containsError first. A response flagged both with an error and as a
     * success therefore takes the error path and sets the login flag to "0".
     */
    private val authResponseLiveData: Observer<AuthResponse> =
        Observer { response ->
            when (response) {
                is SignInResponse -> when {
                    response.containsError -> {
                        shares.setLogin("0")
                        response.error?.visible?.let { view?.showSignInError(it) }
                    }

                    response.isSuccess -> when {
                        // A successful sign-in that needs renewal leaves the login flag untouched
                        // until the renewal response sets it.
                        response.needRenewPassword ->  view?.showRenewPassword(response)
                        else -> {
                            shares.setLogin("1")
                            view?.showSignInSuccess(response)
                        }
                    }

                    // Reached only when there is no error and no success. If no condition matches,
                    // nothing happens and the flag is unchanged.
                    response.needVerification -> {
                        shares.setLogin("0")
                        view?.showVerification()
                    }
                }

                is SocialSignResponse -> when {
                    response.containsError -> {
                        shares.setLogin("0")
                        response.error?.visible?.let { view?.showSocialError(it) }
                    }

                    // needRegister is checked before the success branch. An unregistered social
                    // account passes its type and token on to registration instead of counting as
                    // logged in.
                    response.needRegister -> {
                        shares.setLogin("0")
                        view?.showSocialRegister(response.type, response.token)
                    }

                    else -> {
                        shares.setLogin("1")
                        view?.showSocialSuccess(response.type)
                    }
                }

                is SignRenewPasswordResponse -> when {
                    response.containsError -> {
                        shares.setLogin("0")
                        response.error?.visible?.let { view?.showSignInError(it) }
                    }

                    response.isSuccess ->  {
                        shares.setLogin("1")
                        view?.showRenewSuccess()
                    }
                    response.needVerification -> {
                        shares.setLogin("0")
                        view?.showVerification()
                    }

                    else -> {}
                }

                // Without any consent options the empty consent state is shown
                is ConsentResponse -> response.options?.takeIf { it.size > 0 }?.let {
                    view?.showConsent(response)
                } ?: view?.showEmptyConsent("")
            }
        }


    override fun onCleared() {
        // cancel() returns a function, which is invoked at once. This happens before
        // super.onCleared.
        getRepoLiveData().cancel()()
        super.onCleared()
    }

    /**
     * A failure of this action is the only one that shows error text through resultLiveData.
     */
    fun signIn(
        signInRequest: SignInRequest
    ) = authRepo.execute(context, SignInAction(signInRequest))

    fun renewPassword(
        renewPasswordRequest: RenewPasswordRequest
    ) = authRepo.execute(context, RenewPasswordAction(renewPasswordRequest))

    /**
     * The type is passed into the action next to the request, and the same type comes back in
     * showSocialRegister or showSocialSuccess.
     */
    fun socialSignIn(
        type: String, socialSignInRequest: SocialSignInRequest
    ) = authRepo.execute(context,
        SocialSignInAction(type, socialSignInRequest)
    )

    /**
     * A failed CaseAction shows no error text, only hideProgress and onDataLoaded.
     */
    fun fetchCase(case: String) = authRepo.execute(context, CaseAction(case))

    fun getResultLiveData(): Observer<Resource<*>> {
        return resultLiveData
    }

    fun getAuthResponseLiveData(): Observer<AuthResponse> {
        return authResponseLiveData
    }
}
