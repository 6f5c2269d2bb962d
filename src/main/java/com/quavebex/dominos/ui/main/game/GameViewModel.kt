/*
 * Routes repository results for the game screen to a GameView: public Observer fields turn game,
 * auth, pages and load-state values into view calls, and three state properties expose each
 * repository's RepoLiveData. submitGameCode sends a code to the game repository, and
 * fetchProfileInfo asks the profile repository for info. A pages result that needs auto login
 * calls autoSignIn with fetchProfileInfo as the callback. The auth observer runs that callback
 * once sign-in succeeds, so the profile is requested again. onCleared cancels all three states.
 */
package com.quavebex.dominos.ui.main.game

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.game.GameCodeRequest
import com.quavebex.dominos.io.models.game.GameResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.game.GameCodeRequestAction
import com.quavebex.dominos.io.repositories.game.GameRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRepository
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class GameViewModel(
    private val context: Context,
    private val gameRepo: GameRepository,
    private val profileRepo: ProfileInfoRepository,
    private val authRepo: AuthRepository
) : BasePresenter2<GameView>() {
    val gameLiveData = Observer<GameResponse> { handleGameResponse(it) }
    private fun handleGameResponse(it: GameResponse) {
        // A manual-login flag notifies the view but does not stop processing, so the same response
        // still goes on to onGameError or onGameResponse below.
        if (it.needsManualLogin)
            (view as GameView?)?.onLoginRequired()
        when {
            it.containsError -> {
                val error = it.error
                // An error with no visible message causes no view call at all.
                error?.visible?.let { message-> (view as GameView?)?.onGameError(message) }
            }
            else -> (view as GameView?)?.onGameResponse(it)
        }
    }

    val authLiveData = Observer<AuthResponse> { handleAutoSignIn(it) }
    private fun handleAutoSignIn(it: AuthResponse) {
        when (it) {
            is AutoSignInResponse -> {
                if (it.needsManualLogin)
                    (view as GameView?)?.onLoginRequired()
                // The stored callback runs only when sign-in returned no error, so a failed auto
                // sign-in never repeats the original request.
                if (!it.containsError)
                    it.function.invoke()
            }
        }
    }

    val pagesLiveData = Observer<ProfileResponse> { handlePagesResponse(it) }
    private fun handlePagesResponse(it: ProfileResponse) {
        when (it) {
            is PagesResponse -> {
                when {
                    // Order matters: auto login is checked first, so a response flagged both ways
                    // retries through autoSignIn, which refetches profile info on success, instead
                    // of asking for manual login.
                    it.needsAutoLogin -> autoSignIn { fetchProfileInfo() }
                    it.needsManualLogin -> (view as GameView?)?.onLoginRequired()
                    it.containsError -> {
                        val error = it.error
                        error?.visible?.let { message-> (view as GameView?)?.onRequestError(message) }
                    }
                    else -> (view as GameView?)?.onPagesLoaded(it)
                }
            }
        }
    }

    val profileInfoLiveData = Observer<Resource<*>> { handleGameLoadState(it) }
    private fun handleGameLoadState(it: Resource<*>) {
        // Every view call below is skipped while view is null.
        val view = view as GameView?
        when (it.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> {
                if (view == null) return
                view.hideProgress()
                view.onDataLoaded()
                val error = it.error
                // Nothing is shown when the error is null or ErrorUtils reports it as handled,
                // with hideLoading given to it as a callback. Otherwise the mapped message, or the
                // generic retry string, is shown.
                if (error == null || ErrorUtils.handleNetworkError(error) { view.hideLoading() }) return
                view.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
            }
            else -> {
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    val profileInfoUpdateLiveData = Observer<Resource<*>> { handleProfileInfoLoadState(it) }
    private fun handleProfileInfoLoadState(it: Resource<*>) {
        val view = view as GameView?
        when (it.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> {
                if (view == null) return
                view.hideProgress()
                val data = it.data
                view.onDataLoaded()
                val error = it.error
                // Same rule as in handleGameLoadState: a null or handled error shows nothing.
                if (error == null || ErrorUtils.handleNetworkError(error) { view.hideLoading() }) return
                if (data is ProfileInfoRequest) {
                    view.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
                } else {
                    view.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
                }
            }
            else -> {
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    fun autoSignIn(function: () -> Unit) {
        authRepo.execute(context, AutoSignInRequest(function))
    }

    fun fetchProfileInfo() {
        profileRepo.execute(context, ProfileInfoRequest())
    }

    val gameState: RepoLiveData
        get() = gameRepo.state
    val profileState: RepoLiveData
        get() = profileRepo.state
    val authState: RepoLiveData
        get() = authRepo.state

    override fun onCleared() {
        // cancel() returns a function, which the extra parentheses invoke at once, and all three
        // states are cancelled before the base cleanup.
        gameState.cancel()()
        profileState.cancel()()
        authState.cancel()()
        super.onCleared()
    }

    /**
     * Turns off the view's refresh indicator, then hands the code to the game repository wrapped
     * in a GameCodeRequestAction.
     */
    fun submitGameCode(
        gameCodeRequest: GameCodeRequest
    ) {
        (view as GameView?)?.setRefreshing(false)
        gameRepo.execute(context, GameCodeRequestAction(gameCodeRequest))
    }
}
