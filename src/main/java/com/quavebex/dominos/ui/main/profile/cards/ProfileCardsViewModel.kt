/*
 * Drives the saved-cards screen. Public methods send fetch, add and delete card requests and
 * automatic sign-in through the repositories. Three Observer fields route the replies back to
 * private handlers that update the attached EveryPayCardsView. Card request status drives the
 * loading and error UI, while typed profile replies decide between showing payment methods,
 * reporting errors or asking for login. When a card fetch reply asks for automatic login,
 * autoSignIn carries fetchEveryPayCards as a callback, and handleAuthResponse runs it once sign-in
 * comes back without error. Pending requests of both repositories are cancelled when the view
 * model is cleared.
 */
package com.quavebex.dominos.ui.main.profile.cards

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.DeleteEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.io.models.profile.ProfileAddCardResponse
import com.quavebex.dominos.io.models.profile.ProfileDeleteCardResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.adyen.cards.AdyenCardsRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.mypos.MyPosRepository
import com.quavebex.dominos.io.repositories.profile.card.AddCardRequest
import com.quavebex.dominos.io.repositories.profile.card.CardRepository
import com.quavebex.dominos.io.repositories.profile.card.CardRequest
import com.quavebex.dominos.io.repositories.profile.card.DeleteEveryPayCardAction
import com.quavebex.dominos.io.repositories.profile.card.FetchEveryPayCardsRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.sbis.SbisRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class ProfileCardsViewModel(
    private val context: Context,
    private val profileDetailRepo: ProfileDetailRepository,
    private val everyPayCardsRepo: CardRepository,
    private val adyenCardsRepo: AdyenCardsRepository,
    @Suppress("unused") private val sbisRepo: SbisRepository,
    private val authRepo: AuthRepository,
    @Suppress("unused") private val myPosRepo: MyPosRepository
) : BasePresenter2<EveryPayCardsView>() {

    /**
     * This is an Observer, not LiveData: whatever stream it is attached to gets each reply routed
     * to handleProfileResponse.
     */
    val profileLiveData = Observer<ProfileResponse> { handleProfileResponse(it) }
    /**
     * Receives card request status updates; handleCardResource reads resource.data as the
     * originating CardRequest to choose the failure handling.
     */
    val cardResultLiveData = Observer<Resource<*>> { handleCardResource(it) }
    val autoSignInLiveData = Observer<AuthResponse> { handleAuthResponse(it) }

    /**
     * These custom getters read the repository state on every access rather than caching it, so
     * onCleared cancels whatever state each repository holds at that moment.
     */
    val cardsRequestState: RepoLiveData get() = everyPayCardsRepo.state
    val authRequestState: RepoLiveData get() = authRepo.state

    fun fetchEveryPayCards() {
        everyPayCardsRepo.execute(context, FetchEveryPayCardsRequest())
    }

    fun addEveryPayCard(addEveryPayCardRequest: AddEveryPayCardRequest) {
        everyPayCardsRepo.execute(context, AddCardRequest(addEveryPayCardRequest))
    }

    /**
     * The manual-login and error checks are independent: a reply that needs manual login and has
     * no error both prompts login and runs the stored callback, such as the fetchEveryPayCards
     * retry queued by handleProfileResponse.
     */
    private fun handleAuthResponse(response: AuthResponse) {
        if (response is AutoSignInResponse) {
            if (response.needsManualLogin) {
                (view as? EveryPayCardsView)?.onLoginRequired()
            }
            if (!response.containsError) {
                response.function.invoke()
            }
        }
    }

    /**
     * Every branch re-casts view, so nothing is shown if no EveryPayCardsView is attached.
     */
    private fun handleCardResource(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                (view as? EveryPayCardsView)?.let {
                    it.showLoading()
                    it.showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                (view as? EveryPayCardsView)?.let {
                    it.hideProgress()
                    it.onDataLoaded()
                    // A failure with a null error only stops progress; no message is shown.
                    resource.error?.let { error ->
                        // Errors that handleError does not take care of are reported by request type
                        if (!ErrorUtils.handleNetworkError(error) { it.hideLoading() }) {
                            when (resource.data as? CardRequest) {
                                is AddCardRequest -> {
                                    (view as? EveryPayCardsView)?.showError(ErrorUtils.getErrorMessage(error, context) ?: context.resources.getString(R.string.errors_retry))
                                }
                                else -> {
                                    it.hideProgress()
                                    it.onDataLoaded()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (view as? EveryPayCardsView)?.let {
                    it.hideProgress()
                    it.onDataLoaded()
                }
            }
        }
    }

    /**
     * Checks reply types in a fixed order and returns after the first match; other reply types are
     * ignored.
     */
    private fun handleProfileResponse(response: ProfileResponse) {
        if (response is EveryPayPaymentMethodsResponse) {
            when {
                // Automatic login wins over manual login when both flags are set, and the card
                // fetch is retried once sign-in succeeds.
                response.needsAutoLogin -> {
                    autoSignIn { fetchEveryPayCards() }
                }
                response.needsManualLogin -> {
                    (view as? EveryPayCardsView)?.onLoginRequired()
                }
                else -> {
                    (view as? EveryPayCardsView)?.showPaymentMethods(response)
                }
            }
            return
        }
        (response as? ProfileDeleteCardResponse)?.let {
            if (it.containsError) {
                // Only errors carrying a visible message reach the screen; the rest are dropped
                // without notice.
                it.error?.visible?.let { error ->
                    (view as? EveryPayCardsView)?.showCardsError(error)
                }
            } else {
                (view as? EveryPayCardsView)?.onLoadStarted()
            }
            return
        }
        (response as? ProfileAddCardResponse)?.let {
            if (it.containsError) {
                it.error?.visible?.let { error ->
                    (view as? EveryPayCardsView)?.showCardsError(error)
                }
            } else {
                (view as? EveryPayCardsView)?.onCardsReload()
            }
            return
        }
    }

    fun deleteEveryPayCard(deleteEveryPayCardRequest: DeleteEveryPayCardRequest) {
        everyPayCardsRepo.execute(context, DeleteEveryPayCardAction(deleteEveryPayCardRequest))
    }

    /**
     * The callback travels inside the request and comes back as AutoSignInResponse.function, where
     * handleAuthResponse invokes it.
     */
    fun autoSignIn(function: () -> Unit) {
        authRepo.execute(context, AutoSignInRequest(function))
    }

    override fun onCleared() {
        // cancel() returns the cancelling action, so it has to be invoked to take effect; both are
        // run before super.onCleared().
        cardsRequestState.cancel().invoke()
        authRequestState.cancel().invoke()
        super.onCleared()
    }

}
