/*
 * Runs order tracking and profile detail through three repositories and passes what they publish
 * on to a TrackerView. Each exposed Observer forwards to a private handler. State handlers turn
 * LOADING and FAILED statuses into progress indicators and messages. Response handlers send
 * results, errors or login demands to the view. A response flagged needsAutoLogin starts an
 * automatic sign-in through the auth repository, which carries the fetch to repeat. shouldRefresh,
 * set by fetchOrder, decides whether tracker loading shows progress, and onCleared cancels all
 * three repositories.
 */
package com.quavebex.dominos.ui.main.tracker

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.models.tracker.OrderResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import com.quavebex.dominos.io.repositories.tracker.OrderRequest
import com.quavebex.dominos.io.repositories.tracker.TrackerRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class TrackerViewModel(
    private val context: Context,
    private val authRepository: AuthRepository,
    private val trackerRepository: TrackerRepository,
    private val profileDetailRepository: ProfileDetailRepository
) : BasePresenter2<TrackerView>() {

    /**
     * Starts true and is overwritten by each fetchOrder call; handleTrackerState reads it so that
     * false keeps LOADING from showing any indicator.
     */
    private var shouldRefresh: Boolean = true

    override fun onCleared() {
        // Each repository's cancel() yields a function that is invoked here, for all three
        // repositories, before the base class clears.
        profileDetailState.cancel().invoke()
        trackerRepoState.cancel().invoke()
        authState.cancel().invoke()
        super.onCleared()
    }

    /**
     * Within this class it is used only by onCleared to cancel sign-in work.
     */
    val authState: RepoLiveData
        get() = authRepository.state

    /**
     * The lambda travels inside the AutoSignInRequest; handleAutoSignInResponse later invokes the
     * response's function when that response carries no error.
     */
    fun runAfterAutoLogin(after: () -> Unit) {
        authRepository.execute(
            context,
            AutoSignInRequest(after)
        )
    }

    private val autoSignInLiveData =
        Observer<AuthResponse> { d ->
            handleAutoSignInResponse(
                d
            )
        }

    val autoSignIn: Observer<AuthResponse>
        get() = autoSignInLiveData

    /**
     * Responses that are not AutoSignInResponse are ignored. The two checks are independent, so a
     * response can ask for manual login and still run its function if it has no error.
     */
    private fun handleAutoSignInResponse(response: AuthResponse) {
        if (response is AutoSignInResponse) {
            if (response.needsManualLogin) {
                view?.onLoginRequired()
            }
            if (!response.containsError) {
                response.function.invoke()
            }
        }
    }

    private val profileStateLiveData =
        Observer<Resource<*>> { d ->
            handleProfileState(
                d
            )
        }

    /**
     * LOADING shows both loading and progress; FAILED and every other status hide progress and
     * mark the data loaded.
     */
    private fun handleProfileState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                view?.apply {
                    showLoading()
                    showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()

                /*take actions for each request type*/
                val request = resource.data
                // Only ProfileDetailRequest failures that carry an error show a message. A null
                // error leaves only the retry and loaded state.
                when (request) {
                    is ProfileDetailRequest -> {
                        val error = resource.error
                        if (error != null) {
                            // Falls back to the generic retry text when ErrorUtils finds no
                            // message for the error.
                            view?.showError(ErrorUtils.getErrorMessage(error, context)
                                ?: context.resources.getString(R.string.errors_retry))

                        }
                    }
                    else -> {
                        // Other request types only repeat the cleanup calls already made above.
                        hideProgress()
                        onDataLoaded()
                    }
                }
                }
            }
            else -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    val profileState: Observer<Resource<*>>
        get() = profileStateLiveData

    private val profileResponseLiveData =
        Observer<ProfileResponse> { d ->
            handleProfileResponse(
                d
            )
        }

    val profileResponse: Observer<ProfileResponse>
        get() = profileResponseLiveData

    /**
     * Checks run in a fixed order: needsAutoLogin beats needsManualLogin, which beats
     * containsError, and only a clean response reaches showProfile. Other ProfileResponse types
     * are ignored.
     */
    private fun handleProfileResponse(response: ProfileResponse) {
        when (response) {
            is ProfileDetailResponse -> {
                if (response.needsAutoLogin) {
                    // After automatic sign-in the profile is fetched again.
                    runAfterAutoLogin { fetchProfileDetail() }
                } else if (response.needsManualLogin) {
                    view?.onLoginRequired()
                } else if (response.containsError){
                    // An error with no visible text shows nothing.
                    response.error?.visible?.let { view?.showProfileError(it) }
                } else {
                    // The cast throws unless the ProfileDetailResponse is also a ProfileDetail.
                    view?.showProfile(response as ProfileDetail)
                }
            }
        }
    }

    private val orderResponseLiveData =
        Observer<BaseResponse> { d ->
            handleOrderResponse(
                d
            )
        }

    val orderResponse: Observer<BaseResponse>
        get() = orderResponseLiveData

    /**
     * Uses the same precedence as handleProfileResponse, for OrderResponse only; other
     * BaseResponse types are ignored.
     */
    private fun handleOrderResponse(response: BaseResponse) {
        when (response) {
            is OrderResponse -> {
                if (response.needsAutoLogin) {
                    // The retry passes false, so the repeated fetch's LOADING state shows no
                    // progress.
                    runAfterAutoLogin { fetchOrder(false) }
                } else if (response.needsManualLogin) {
                    view?.onLoginRequired()
                } else if (response.containsError) {
                    response.error?.visible?.let { view?.showOrderError(it) }
                } else {
                    // order may be null, and showOrder accepts a null order.
                    view?.showOrder(order = response.order)
                }
            }
        }
    }

    private val trackerStateLiveData =
        Observer<Resource<*>> { d ->
            handleTrackerState(
                d
            )
        }

    val trackerState: Observer<Resource<*>>
        get() = trackerStateLiveData

    private fun handleTrackerState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                // For example, after fetchOrder(false) LOADING stays silent, while FAILED and
                // other statuses still hide progress.
                if (shouldRefresh) {
                    view?.apply {
                        showLoading()
                        showProgress()
                    }
                }
            }
            ResourceStatus.FAILED -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                    val request = resource.data
                    val error = resource.error
                    // With a null error, hiding progress is all that happens. Otherwise
                    // handleNetworkError gets hideLoading as its callback, and a true result ends
                    // the handling.
                    if (error != null) {
                        // errors not handled generically are reported per request type
                        if (!ErrorUtils.handleNetworkError(error) { hideLoading() }) {
                            when (request) {
                                is OrderRequest -> view?.showOrderError(
                                    ErrorUtils.getErrorMessage(
                                        error,
                                        context
                                    ) ?: context.resources.getString(R.string.errors_retry)
                                )

                                else -> {
                                    // A failed request of any other type only repeats the cleanup.
                                    hideProgress()
                                    onDataLoaded()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    val trackerRepoState: RepoLiveData
        get() = trackerRepository.state

    /**
     * The flag is stored before execute so that the state this request produces reads the new
     * value.
     */
    fun fetchOrder(shouldRefresh: Boolean) {
        this.shouldRefresh = shouldRefresh
        trackerRepository.execute(context, OrderRequest())
    }

    /**
     * No refresh flag applies here, so profile loading always shows progress.
     */
    fun fetchProfileDetail() {
        profileDetailRepository.execute(context, ProfileDetailRequest())
    }

    val profileDetailState: RepoLiveData
        get() = profileDetailRepository.state
}
