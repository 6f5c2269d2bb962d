/*
 * Drives the loyalty profile screen: submitConsent and loadProfile start repository requests, and
 * the view observes each repository's RepoLiveData through the Observer fields, which route
 * results to the handler methods and on to LoyaltyView callbacks. Status observers manage progress
 * and error display, while response observers choose between the data, error and login paths. A
 * profile response that needs auto sign-in triggers runAfterAutoLogin. Its callback travels inside
 * the AutoSignInRequest and is invoked by handleAuth once sign-in succeeds, which reloads the
 * profile. onCleared cancels all three repository requests before the base class clears.
 */
package com.quavebex.dominos.ui.main.profile.loyalty

import android.content.Context
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository
import com.quavebex.dominos.io.repositories.profile.consent.ConsentUpdateRequest
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRepository
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

/**
 * Holds the context and repositories for its whole lifetime; view comes from BasePresenter2 and
 * may be null, so every callback goes through view?.
 */
class LoyaltyViewModel(
    private val context: Context,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileInfoRepository,
    private val consentRepository: ConsentRepository,
    private val shares: AppPreferences
) : BasePresenter2<LoyaltyView>() {


    /**
     * Reads authRepository.state on every access instead of storing it, so callers always get the
     * repository's current state holder.
     */
    val authRequest: RepoLiveData
        get() {
            return authRepository.state
        }

    val consentRequest: RepoLiveData
        get() {
            return consentRepository.state
        }

    val profileRequest: RepoLiveData
        get() {
            return profileRepository.state
        }


    /**
     * Kept as a field so the view registers one stable Observer instance per stream; it forwards
     * each status Resource to handleConsentState.
     */
    val consentState: Observer<Resource<*>> = Observer(this::handleConsentState)

    /**
     * Handles loading and failure for consent requests. Before any error handling, a failure
     * always resets the view with hideProgress and onDataLoaded.
     */
    private fun handleConsentState(vm: Resource<*>) {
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
                        // handleNetworkError receives hideLoading as a callback; when it returns
                        // true the error counts as handled and nothing more is shown.
                        if (!ErrorUtils.handleNetworkError(error = it) {
                                hideLoading()
                            }) {
                            // vm.data carries the failed request, so only a failed
                            // ConsentUpdateRequest shows a message, falling back to errors_retry
                            // when getErrorMessage returns null.
                            when (vm.data) {
                                is ConsentUpdateRequest -> {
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
                // Every status other than LOADING and FAILED only clears progress; consent results
                // themselves arrive through consentResponse.
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    val consentResponse: Observer<ConsentResponse> = Observer(this::handleConsent)

    private fun handleConsent(request: ConsentResponse) {
        // hasOptions() is compared with false, so a response that has options goes to
        // onConsentLoaded even when it carries an error; for example, containsError=true with
        // hasOptions()=true loads consent. In the error path nothing reaches the view when error
        // or its visible text is null.
        if (request.containsError && request.hasOptions() == false) {
            request.error
                ?.let { error ->
                    error.visible?.let {
                        view?.onConsentError(it)
                    }
                }
        } else {
            view?.onConsentLoaded(request)
        }
    }

    val profileState: Observer<Resource<*>> = Observer(this::handleProfileState)

    /**
     * Same status handling as handleConsentState, except that the message is shown only for a
     * failed ProfileInfoRequest.
     */
    private fun handleProfileState(vm: Resource<*>) {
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
                            when (vm.data) {
                                is ProfileInfoRequest -> {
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
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    val profileResponse: Observer<ProfileResponse> = Observer(this::handleProfile)

    private fun handleProfile(request: ProfileResponse) {
        // Only PagesResponse is handled; any other ProfileResponse type is ignored.
        when (request) {
            is PagesResponse -> {
                // The checks run in order, so a response flagged for both auto and manual login
                // only triggers auto sign-in and its error is not shown; the retried loadProfile
                // issues a new request whose result comes back through this method.
                if (request.needsAutoLogin) {
                    runAfterAutoLogin {
                        loadProfile()
                    }
                } else if (request.needsManualLogin) {
                    view?.onLoginRequired()
                } else if (request.containsError) {
                    request.error
                        ?.let {
                            it.visible?.let { visible ->
                                view?.onProfileError(visible)
                            }
                        }
                } else {
                   view?.onPagesLoaded(request)
                }
            }
        }
    }

    val authResponse: Observer<AuthResponse> = Observer(this::handleAuth)

    private fun handleAuth(authResponse: AuthResponse) {
        // Auth results that are not AutoSignInResponse are ignored.
        if (authResponse is AutoSignInResponse) {
            if (authResponse.needsManualLogin) {
                view?.onLoginRequired()
            }

            // These two checks are independent: a response that needs manual login but carries no
            // error both calls onLoginRequired and runs the stored function.
            if (!authResponse.containsError) {
                authResponse.function.invoke()
            }
        }
    }

    /**
     * The callback is not run here; it rides in the request and comes back as
     * AutoSignInResponse.function, which handleAuth invokes only when sign-in carried no error.
     */
    fun runAfterAutoLogin(f: () -> Unit) {
        authRepository.execute(
            context,
            AutoSignInRequest(function = f)
        )
    }

    override fun onCleared() {
        // cancel() yields a function that the second () invokes; all three requests are cancelled
        // before super.onCleared.
        authRequest.cancel()()
        profileRequest.cancel()()
        consentRequest.cancel()()
        super.onCleared()
    }

    /**
     * Sends the given consent value as a ConsentUpdateRequest; the outcome arrives through
     * consentState and consentResponse.
     */
    fun submitConsent(case: String) {
        consentRepository.execute(
            context,
            ConsentUpdateRequest(consent = case)
        )
    }

    fun loadProfile() {
        profileRepository.execute(
            context,
            ProfileInfoRequest()
        )
    }
}
