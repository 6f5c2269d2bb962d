/*
 * Routes repository results for the profile screen to the view and starts loads. A profile
 * response can start an auto sign-in whose request carries a callback, and that callback runs when
 * the sign-in response arrives without an error. Download responses pass the raw body to the view,
 * and generic resource states toggle the loading and progress indicators. The view must observe
 * the three load-state properties with these observers, and onCleared cancels all three.
 */
package com.quavebex.dominos.ui.main.profile.information

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.download.DownloadRepository
import com.quavebex.dominos.io.repositories.download.DownloadRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRepository
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Bridges the profile, auto sign-in and download repositories to ProfileInformationView. Each
 * repository's live data is exposed below, and the view subscribes the matching observer.
 */
class ProfileInfoViewModel(
    private val context: Context,
    private val profileRepo: ProfileInfoRepository,
    private val authRepo: AuthRepository,
    private val downLoadRepo: DownloadRepository
) : BasePresenter2<ProfileInformationView>() {

    val profileObserver = Observer<ProfileResponse> {
        onProfileResponse(it)
    }

    /**
     * Checks run in order: auto login, then manual login, then errors, so a response flagged for
     * several is handled only by the first match. Only PagesResponse is acted on; other
     * ProfileResponse types are ignored.
     */
    private fun onProfileResponse(response: ProfileResponse) {
        when (response) {
            is PagesResponse -> {
                if (response.needsAutoLogin) {
                    // Signs in first, and once onAuthResponse runs the stored callback, the
                    // profile is fetched again.
                    signInThen { loadProfile() }
                } else if (response.needsManualLogin) {
                    view?.onLoginRequired()
                } else if (response.containsError) {
                    // Nothing is shown when the error has no visible message.
                    response.error?.visible?.let { view?.onLoadError(it) }
                } else
                    view?.onPagesLoaded(response)
            }
        }
    }

    val authObserver = Observer<AuthResponse> {
        onAuthResponse(it)
    }

    private fun onAuthResponse(response: AuthResponse) {
        when (response) {
            is AutoSignInResponse -> {
                // The manual-login and error checks are independent, so a manual-login response
                // without an error both prompts login and still runs the callback.
                if (response.needsManualLogin)
                    view?.onLoginRequired()
                if (!response.containsError)
                    response.function()
            }
        }
    }

    val downloadObserver = Observer<Response<*>> {
        onDownloadResponse(it)
    }

    private fun onDownloadResponse(response: Response<*>) {
        // Success means an HTTP status in the 200 range, per Retrofit's Response.isSuccessful.
        if (response.isSuccessful)
            @Suppress("UNCHECKED_CAST") view?.handleResponse(response as Response<ResponseBody>)
        else
            view?.showError("")
    }

    val resourceObserver = Observer<Resource<*>> {
        onResourceResult(it)
    }

    private fun onResourceResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                    resource.error?.run {
                        // Failure handling continues only when handleNetworkError returns false;
                        // the lambda handed to it hides loading.
                        if (!ErrorUtils.handleNetworkError(this@run) {
                                hideLoading()
                            })
                            // Only failures of a profile request produce a message, falling back
                            // to the generic retry text when the error yields none.
                            if (resource.data is ProfileInfoRequest) {
                                val message = ErrorUtils.getErrorMessage(this@run, context)
                                val msg = message ?: context.resources.getString(R.string.errors_retry)
                                view?.showError(msg)
                            }
                    }
                }
            }
            else -> {
                // Any other status ends progress and marks data as loaded, but does not call
                // hideLoading.
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    val profileLoadState: RepoLiveData
        get() = profileRepo.state

    val authLoadState: RepoLiveData
        get() = authRepo.state

    val downloadLoadState: RepoLiveData
        get() = downLoadRepo.state

    /**
     * Each call sends a fresh ProfileInfoRequest; the result arrives through profileLoadState.
     */
    fun loadProfile() = profileRepo.execute(context, ProfileInfoRequest())

    fun signInThen(function: () -> Unit) = authRepo.execute(context,
        AutoSignInRequest(function))

    fun download(url: String) = downLoadRepo.execute(context, DownloadRequest(url))

    override fun onCleared() {
        // cancel() returns a function, which the second pair of parentheses invokes; the
        // repositories are cancelled before the base class clears.
        profileLoadState.cancel()()
        authLoadState.cancel()()
        downloadLoadState.cancel()()
        super.onCleared()
    }
}
