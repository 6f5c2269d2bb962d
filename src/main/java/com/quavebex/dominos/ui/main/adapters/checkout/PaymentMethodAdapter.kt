/*
 * Renders the checkout's payment method rows and reports taps through three subjects: a chosen
 * method, a chosen saved card and a request to add a card. Each row's icon, title and subtitle are
 * picked from the method's flags and from whether the order is a delivery. Tapping a selector
 * records whether the card-based method (isEveryPay) was chosen, re-binds every row, then
 * publishes the method. The card-based row then shows a nested list backed by one shared
 * cardAdapter, whose items and selection subscription are refreshed by setCards.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseComboAdapter
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.PaymentMethod
import com.quavebex.dominos.io.models.profile.EveryPayCard
import app.databinding.ItemListCheckoutPaymentMethodBinding
import app.domain.BasketController
import app.domain.OrderState
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable

class PaymentMethodAdapter(
    val basketController: BasketController,
    val menuController: OrderState
) : BaseComboAdapter() {
    /**
     * Emits the PaymentMethod whose selector was tapped; null methods emit nothing.
     */
    val paymentMethodSubject: PublishSubject<PaymentMethod> = PublishSubject.create()
    /**
     * Re-emits each card picked in the nested card list.
     */
    val everyPayCardSubject: PublishSubject<EveryPayCard> = PublishSubject.create()
    /**
     * Emits true on every add-card tap; the value carries nothing else.
     */
    val addCardSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Starts empty rather than null; setCards may replace it with null, in which case preselection
     * and loading into cardAdapter are skipped.
     */
    private var cards: List<EveryPayCard>? = ArrayList()
    /**
     * Kept so each setCards call can dispose the previous subscription before making a new one, so
     * a card pick is forwarded once rather than once per call.
     */
    private var cardClicksDisposable: Disposable? = null
    /**
     * Set true only by tapping the isEveryPay method's selector, and false by tapping any other;
     * read on bind to show or hide the card section.
     */
    private var everyPayExpanded = false

    /**
     * A single instance shared by every row that binds the card-based method, created on first use
     * from either setCards or bind.
     */
    private val cardAdapter: CardAdapter by lazy {
        CardAdapter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemListCheckoutPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding)
    }

    /**
     * Marks only the first card; other cards' preSelected flags are left as they were, and an
     * empty or null list marks nothing.
     */
    private fun preselectFirstCard() {
        cards?.takeIf { it.isNotEmpty() }?.firstOrNull()?.apply {
            preSelected = true
        }
    }

    /**
     * With null cards the old items stay in cardAdapter, but the subscription is still replaced.
     */
    private fun subscribeToCardClicks() {
        cards?.let {
            cardAdapter.setItems(it)
        }
        // Forward every card chosen in the nested list
        cardClicksDisposable?.dispose()
        cardClicksDisposable = cardAdapter.cardSelections.doOnNext {
            everyPayCardSubject.onNext(it)
        }.subscribe()
    }

    /**
     * Preselection runs before the items reach cardAdapter, so the first card is already flagged
     * when the list shows it.
     */
    fun setCards(cards: List<EveryPayCard>?) {
        this.cards = cards
        preselectFirstCard()
        subscribeToCardClicks()
    }

    inner class PaymentMethodViewHolder(itemView: ItemListCheckoutPaymentMethodBinding) : BaseViewHolder(itemView) {
        /**
         * The item is cast to PaymentMethod?, so any other type throws ClassCastException.
         */
        override fun bindItem(`object`: Any?, position: Int) {
            bindPaymentMethod(`object` as PaymentMethod?, position)
        }

        fun bindPaymentMethod(paymentMethod: PaymentMethod?, position: Int) {
            val binding = binding as ItemListCheckoutPaymentMethodBinding
            binding.paymentMethodIcon.apply {
                // Flags are checked in the order cash, POS, PayPal; anything else, including the
                // card-based method, gets the bank card icon.
                when {
                    paymentMethod?.isCash == true -> {
                        setImageResource(R.drawable.ic_methods_cash)
                    }
                    paymentMethod?.isPos == true -> {
                        setImageResource(R.drawable.ic_methods_bank_card)
                    }
                    paymentMethod?.isPayPal == true -> {
                        setImageResource(R.drawable.ic_methods_paypal)
                    }
                    else -> {
                        setImageResource(R.drawable.ic_methods_bank_card)
                    }
                }
            }
            binding.paymentMethodTitle.apply {
                // The card-based and PayPal methods get fixed titles; otherwise delivery picks the
                // POS or cash delivery title by isPos, and collection always uses the cash
                // collection title.
                text = context.getString(
                    when {
                        paymentMethod?.isEveryPay == true -> {
                            if (menuController.isDelivery()) R.string.payment_method_every_pay_delivery_title else R.string.payment_method_every_pay_delivery_title
                        }
                        paymentMethod?.isPayPal == true -> {
                            if (menuController.isDelivery()) R.string.payment_method_paypal_delivery_title else R.string.payment_method_paypal_delivery_title
                        }
                        else -> {
                            if (menuController.isDelivery()) {
                                if (paymentMethod?.isPos == true) R.string.payment_method_pos_delivery_title else R.string.payment_method_cash_delivery_title
                            } else {
                                R.string.payment_method_cash_collection_title
                            }
                        }
                    }
                )
            }
            binding.paymentMethodDescription.apply {
                // A method with isCash, isPos and isPayPal all false falls to else and gets the
                // card-based subtitle for delivery or collection.
                text = context.getString(
                    when {
                        paymentMethod?.isCash == true -> {
                            if (menuController.isDelivery()) R.string.payment_method_cash_delivery_subtitle else R.string.payment_method_cash_collection_subtitle
                        }
                        paymentMethod?.isPos == true -> {
                            R.string.payment_method_pos_collection_subtitle
                        }
                        paymentMethod?.isPayPal == true -> {
                            R.string.payment_method_paypal_delivery_subtitle
                        }
                        else -> {
                            if (menuController.isDelivery()) R.string.payment_method_every_pay_delivery_subtitle else R.string.payment_method_every_pay_collection_subtitle
                        }
                    }
                )
            }
            // Recycled holders keep this adapter after being rebound to another method, but the
            // next two lines hide the list there.
            if (paymentMethod?.isEveryPay == true) {
                binding.everyPayCardRecycler.adapter = cardAdapter
            }
            // The card list and add-card container show only when expanded and this row is the
            // card-based method.
            binding.everyPayCardRecycler.visibility = if (everyPayExpanded && paymentMethod?.isEveryPay == true) View.VISIBLE else View.GONE
            binding.addCardContainer.visibility = if (everyPayExpanded && paymentMethod?.isEveryPay == true) View.VISIBLE else View.GONE
            binding.paymentMethodSelector.apply {
                // A null method or null isSelected value leaves the selector unchecked.
                isChecked = paymentMethod?.isSelected?.value == true
                // Expansion is updated and every row re-bound before the method is published, so
                // the card section shows or hides on this tap.
                onClick {
                    everyPayExpanded = paymentMethod?.isEveryPay == true

                    notifyDataSetChanged()
                    paymentMethod?.let { paymentMethodSubject.onNext(it) }
                }
            }
            // Set on every row, though the button is reachable only inside the expanded card-based
            // row.
            binding.addCardBtn.onClick {
                addCardSubject.onNext(true)
            }
        }
    }
}
