/*
 * Shows the user's saved payment cards, lets them add a card through a separate form screen, and
 * deletes a card after the user confirms. Each load calls the view model's fetch.
 * showPaymentMethods then switches between the list and the empty state and stores the answer's
 * form string for the add-card route. A token from a successful form result goes into one reused
 * add request. Loads run on load start, on resume, on refresh, on reload, and after an add-card
 * screen returns OK.
 */
package com.quavebex.dominos.ui.main.profile.cards

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.quavebex.dominos.R
import app.databinding.CardsFragmentBinding
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.DeleteEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.EveryPayCard
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.adapters.profile.cards.CardAdapter
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.payment.EveryPayForm
import utils.setDebouncedOnClickListener as debounceClick
import navigation.CardsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EveryPayCardsFragment :
    BaseFragment<CardsFragmentBinding, EveryPayCardsView, ProfileCardsViewModel>(),
    EveryPayCardsView {

    companion object {
        /**
         * These codes tell the two screen results apart in onActivityResult: one for the payment
         * form, one for the add-card screen.
         */
        private const val REQUEST_CODE_EVERYPAY = 25
        private const val REQUEST_CODE_ADD_CARD = 23
    }

    private val viewModel by viewModel<ProfileCardsViewModel>()

    override fun createPresenter() = viewModel

    private val router: CardsNavigator by inject()

    private val cardsAdapter by lazy { CardAdapter() }

    /**
     * The same request object is reused, so each successful form result overwrites the token
     * before the request is sent.
     */
    private val addCardRequest = AddEveryPayCardRequest()

    /** The card form the cards answer carries; the add-card screen shows it. */
    private var everyPayData: String? = null

    override fun initViews() {
        super.initViews()
        observeViewModel()
        setupCardsList()
        setupAddCardButton()
        resetNavigation()
    }

    override fun onLoadStarted() {
        super.onLoadStarted()
        // Navigation is hidden before the first load starts.
        hideNavigation()
        loadCards()
    }

    override fun showPaymentMethods(everyPayPaymentMethodsResponse: EveryPayPaymentMethodsResponse) {
        super.showPaymentMethods(everyPayPaymentMethodsResponse)
        // This is stored even when there are no cards, so the add-card screen still receives the
        // form.
        everyPayData = everyPayPaymentMethodsResponse.everyPayData
        val cards = everyPayPaymentMethodsResponse.cards
        // A null list and an empty list both lead to the empty state.
        if (cards.isNullOrEmpty()) {
            showEmptyState()
        } else {
            showCards()
            submitCards(cards)
        }
    }

    override fun showCardsError(error: String) {
        super.showCardsError(error)
        messageDialog?.showMessageWithCallback(error)
    }

    override fun onRefresh() {
        loadCards()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any result other than OK is ignored, as is any unknown request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_EVERYPAY -> {
                    intent?.getParcelableExtra<EveryPayForm>("everypay_response")?.let {
                        // A card is added only if the form reports success and carries a token;
                        // otherwise nothing happens and no message is shown.
                        if (it.isSuccess() && it.token != null) {
                            addCardRequest.token = it.token
                            viewModel.addEveryPayCard(addCardRequest)
                        }
                    }
                }
                // After the add-card screen returns OK, the list is loaded again to show the new
                // card.
                REQUEST_CODE_ADD_CARD -> {
                    loadCards()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume triggers a fresh load, so the list is current after the user returns from
        // another screen.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            loadCards()
        }
    }

    private fun loadCards() {
        viewModel.fetchEveryPayCards()
    }

    private fun observeViewModel() {
        viewModel.run {
            // The observers are bound to this fragment as lifecycle owner, so they stop receiving
            // updates when it is destroyed.
            cardsRequestState.data.observe(this@EveryPayCardsFragment, profileLiveData)
            cardsRequestState.error.observe(this@EveryPayCardsFragment, cardResultLiveData)
            authRequestState.data.observe(this@EveryPayCardsFragment, autoSignInLiveData)
        }
    }

    private fun submitCards(cards: List<EveryPayCard>) {
        if (cards.isNotEmpty()) {
            cardsAdapter.setItems(cards)
        }
    }

    /**
     * card click listener call back
     */
    private fun setupCardsList() {
        binding?.cardList?.adapter = cardsAdapter
        // Taps on a card are consumed with no action; only the trash icon leads anywhere.
        cardsAdapter.selectSubject.doOnNext { }.subscribe()
        // The trash icon emits its card, which opens the delete confirmation for that card.
        cardsAdapter.trashSubject.doOnNext { showDeleteCardDialog(it) }.subscribe()
    }

    private fun setupAddCardButton() {
        // everyPayData may still be null if the button is tapped before any answer has arrived.
        binding?.btnAddCard?.let {
            it.visibility = View.VISIBLE
            it.debounceClick {
                router.openAddCard(this, everyPayData)
            }
        }
    }

    /**
     * delete card confirmation dialog
     */
    private fun showDeleteCardDialog(card: EveryPayCard) {
        val dialog = ConfirmationDialog.newInstance(
            title = resources.getString(R.string.delete_card_title),
            message = resources.getString(R.string.delete_card),
            l_b_title = resources.getString(R.string.cancel),
            r_b_title = resources.getString(R.string.ok)
        )

        // Taps on the overlay only close or leave the dialog and never delete.
        dialog.overlayClickSubject
            .doOnNext { }
            .subscribe()
        dialog.rightButtonSubject
            .doOnNext {
                // Only the right (OK) button deletes, and it identifies the card by its token.
                viewModel.deleteEveryPayCard(DeleteEveryPayCardRequest(card.token))
            }
            .subscribe()

        dialog.show(childFragmentManager, ConfirmationDialog.tag)
    }
    /**
     * The list and the empty state are always set to opposite visibility.
     */
    private fun showCards() {
        binding?.cardsLayout?.visibility = View.VISIBLE
        binding?.emptyState?.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding?.emptyState?.visibility = View.VISIBLE
        binding?.cardsLayout?.visibility = View.GONE
    }
    override fun onCardsReload() {
        super.onCardsReload()
        loadCards()
    }
    /**
     * Passing false leaves the view unattached, because the fragment framework adds it to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardsFragmentBinding =
        CardsFragmentBinding.inflate(inflater, container, false)
}
