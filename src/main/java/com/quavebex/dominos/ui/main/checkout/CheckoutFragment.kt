/*
 * Runs the checkout screen: it lists the basket with swipe-to-delete rows, lets the user switch
 * coupons, tips, donations, invoices and a payment method, and then places the order. Each change
 * is written to basketManager, and refreshCalculatedBasket then hands the basket to the presenter;
 * the recalculated answer comes back through showCalculatedBasket, which rebuilds the item list,
 * the totals and the tip and donation sections. A removal goes from a swipe button to an adapter
 * subject, then to a removal listener, then to a confirmation dialog and finally to an action that
 * edits the basket lists. Paying runs from completeOrder through an optional PayPal round trip in
 * onActivityResult to showUpSell, which attaches payPalNonce and the chosen card token before
 * addToBasket. onViewReady must run first, because it wires every observer and subscription this
 * flow depends on.
 */
package com.quavebex.dominos.ui.main.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CheckoutFragmentBinding
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.io.models.basket.UpSellCheckOutResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.ui.main.dialog.MessageDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.ComboObject
import com.quavebex.dominos.io.models.basket.DependentProduct
import com.quavebex.dominos.io.models.basket.ExtraProduct
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.models.menu.Tips
import com.quavebex.dominos.io.models.menu.TipsOption
import com.quavebex.dominos.ui.main.adapters.checkout.BasketCheckoutAdapter
import com.quavebex.dominos.ui.main.adapters.checkout.TipsAdapter
import com.quavebex.dominos.ui.main.adapters.invoices.InvoiceAdapter
import app.databinding.CouponBinding
import app.databinding.SwitchListBinding
import keyboard.KeyboardUtils
import logging.ErrorReporter
import swipe.SwipeButtonsHelper
import com.quavebex.dominos.controllers.payment.payPal.PayPalActivity
import com.braintreepayments.api.PayPalAccountNonce
import com.quavebex.dominos.io.models.basket.PaymentMethod
import com.quavebex.dominos.io.models.basket.PaymentVariations
import com.quavebex.dominos.io.models.everyPay.EveryPayPayPalResponse
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.ui.main.payment.EveryPayForm
import java.util.Locale

class CheckoutFragment : BaseCheckoutFragment() {
    /**
     * Set from the payment-methods response in showPaymentMethods and passed on when the add-card
     * screen opens; it stays null until that response has arrived.
     */
    private var everyPayData: String? = null
    /**
     * Filled only by the request code 13 result in onActivityResult, and copied into the
     * calculated basket in showUpSell.
     */
    private var payPalNonce: String? = null

    /**
     * A handler that ignores its input; the other Empty* objects below are built the same way for
     * their own types.
     */
    object EmptyComboSelectHandler : ((ComboObject) -> Unit) {
        override fun invoke(p1: ComboObject) {
        }
    }

    /**
     * An error callback for a subscription: the throwable is passed to the shared reporter instead
     * of ending the app.
     */
    object BasketErrorLogger : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            ErrorReporter.logger.report(p1)
        }
    }

    /**
     * Passes isDependent = true, so removing a dependent item never opens the last-product dialog,
     * even when it is the only row.
     */
    inner class DependentProductRemovalListener(private val adapter: BasketCheckoutAdapter) : ((DependentProduct) -> Unit) {
        override fun invoke(p1: DependentProduct) {
            showRemoveConfirmation(true, RemoveDependentProductAction(adapter, p1))
        }
    }

    inner class RemoveDependentProductAction(
        private val adapter: BasketCheckoutAdapter,
        private val dependentItem: DependentProduct
    ) : (() -> Unit) {
        override fun invoke() {
            // Removes by list equality; when dependentItems is null nothing changes, but the list
            // is still redrawn.
            adapter.basketController.basket.dependentItems?.remove(dependentItem)
            checkoutAdapter.notifyDataSetChanged()
        }
    }

    object EmptyDependentProductHandler : ((DependentProduct) -> Unit) {
        override fun invoke(p1: DependentProduct) {
        }
    }

    object ApiErrorLogger : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            ErrorReporter.logger.report(p1)
        }
    }

    /**
     * Extra products belong to the calculated response rather than the basket, so this listener
     * edits that list directly and recalculates straight away, without a confirmation dialog.
     */
    inner class ExtraProductRemovalListener(private val adapter: BasketCheckoutAdapter) : ((ExtraProduct) -> Unit) {
        override fun invoke(p1: ExtraProduct) {
            adapter.basketController.calculatedResponse?.extraProducts?.remove(p1)
            // The coupon that brought in this extra product is dropped as well
            removeLinkedCoupon(p1.linkedCouponCode?.lowercase(Locale.getDefault()))
            // The basket is recalculated so that the totals no longer include the extra product or
            // its coupon.
            refreshCalculatedBasket(adapter.basketController.calculatedBasket)
        }
    }

    object EmptyExtraProductHandler : ((ExtraProduct) -> Unit) {
        override fun invoke(p1: ExtraProduct) {
        }
    }

    object ExtraProductErrorLogger : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            ErrorReporter.logger.report(p1)
        }
    }

    class CheckoutItemDecoration : RecyclerView.ItemDecoration()

    object EmptyBooleanHandler : ((Boolean) -> Unit) {
        override fun invoke(p1: Boolean) {
        }
    }

    object CouponErrorLogger : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            ErrorReporter.logger.report(p1)
        }
    }

    /**
     * Receives the adapter position of the swiped row, not the product itself.
     */
    inner class BasketProductRemovalListener(private val adapter: BasketCheckoutAdapter) : ((Int) -> Unit) {
        override fun invoke(p1: Int) {
            showRemoveConfirmation(onConfirm = RemoveBasketProductAction(adapter, p1))
        }
    }

    /**
     * The position is fixed when the confirmation is shown and, less the combo rows before it,
     * is used as an index into basketProducts.
     */
    inner class RemoveBasketProductAction(
        private val adapter: BasketCheckoutAdapter,
        private val position: Int
    ) : (() -> Unit) {
        override fun invoke() {
            val basket = adapter.basketController.basket
            // Example: with 2 combos in the basket, a swipe at position 3 removes
            // basketProducts[1]. This only works because showCalculatedBasket puts the combos
            // first in the list.
            basket.basketProducts?.removeAt(position - (basket.comboObjects?.size ?: 0))
            checkoutAdapter.notifyDataSetChanged()
        }
    }

    object EmptyIntegerHandler : ((Int) -> Unit) {
        override fun invoke(p1: Int) {
        }
    }

    object ComboErrorLogger : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            ErrorReporter.logger.report(p1)
        }
    }

    inner class ComboRemovalListener(private val adapter: BasketCheckoutAdapter) : ((ComboObject) -> Unit) {
        override fun invoke(p1: ComboObject) {
            showRemoveConfirmation(onConfirm = RemoveComboAction(adapter, p1))
        }
    }

    inner class RemoveComboAction(
        private val adapter: BasketCheckoutAdapter,
        private val combo: ComboObject
    ) : (() -> Unit) {
        override fun invoke() {
            adapter.basketController.basket.comboObjects?.remove(combo)
            checkoutAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Attached to the product list, where it gives each swiped row a single trash button.
     */
    inner class CheckoutActionsBuilder(context: Context) :
        SwipeButtonsHelper(context) {

        override fun instantiateUnderlayButtons(
            viewHolder: RecyclerView.ViewHolder?,
            underlayButtons: MutableList<UnderlayButton>?
        ) {
            // When no button list is given, the row gets no buttons.
            if (underlayButtons != null) {
                val context = requireContext()
                // The trash icon is tinted and then turned into an ARGB_8888 bitmap for the
                // underlay button; if the drawable can't be found, icon is null.
                val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_trash)?.apply {
                    setTint(ContextCompat.getColor(requireContext(), R.color.card2_deep))
                }?.toBitmap(config = Bitmap.Config.ARGB_8888)
                // The button has no label and a red background, and its click listener gets both
                // the fragment and this builder so that it can close the swipe.
                underlayButtons.add(
                    UnderlayButton(context, "", icon, Color.RED, CheckoutItemClickListener(this@CheckoutFragment, this))
                )
            }
        }

        inner class CheckoutItemClickListener(private val fragment: CheckoutFragment, private val builder: CheckoutActionsBuilder) : UnderlayButtonClickListener {
            override fun onClick(position: Int) {
                // The holder is looked up by position; if that row is no longer laid out, the
                // holder is null, none of the branches match and nothing is emitted.
                val viewHolder = fragment.binding?.productList?.recyclerView?.findViewHolderForAdapterPosition(position)

                // The holder's type decides which adapter subject fires, and each subject is
                // handled by the matching removal listener set up in onViewReady.
                if (viewHolder is BasketCheckoutAdapter.ComboViewHolder) {
                    viewHolder.combo?.also {
                        fragment.checkoutAdapter.comboRemovals.onNext(it)
                    }
                } else if (viewHolder is BasketCheckoutAdapter.BasketProductViewHolder) {
                    // Basket products are sent by position; RemoveBasketProductAction turns that
                    // position into a list index.
                    fragment.checkoutAdapter.lockedPositions.onNext(position)
                } else if (viewHolder is BasketCheckoutAdapter.ExtraViewHolder) {
                    viewHolder.extraProduct?.also {
                        fragment.checkoutAdapter.extraRemovals.onNext(it)
                    }
                } else if (viewHolder is BasketCheckoutAdapter.DependentViewHolder) {
                    viewHolder.dependentProduct?.also {
                        // When remRemoveFunc is true the item can't be removed by a swipe, so the
                        // row only springs back.
                        if (it.remRemoveFunc != true) {
                            // The item stays in the basket list until subscribers to
                            // dependentRemovals confirm its removal.
                            fragment.checkoutAdapter.dependentRemovals.onNext(it)
                        } else
                            builder.closeSwipe()
                    }
                }
            }
        }
    }

    inner class TipOptionClickListener(private val tips: Tips?, private val adapter: TipsAdapter) : ((TipsOption) -> Unit) {
        override fun invoke(p1: TipsOption) {
            // Taps on disabled options have no effect.
            if (p1.isEnabled) {
                // isSelected already holds the state after the tap. When it is true, every other
                // option is cleared and this one is set again, which keeps the choice to a single
                // option; when it is false, no tip is selected.
                if (p1.isSelected) {
                    tips?.also {
                        it.clearSelected()
                    }
                    p1.isSelected = true
                    basketManager.selectTip(p1.id.toString())
                } else {
                    basketManager.selectTip(null)
                    tips?.also {
                        it.clearSelected()
                    }
                }

                // The tip list is redrawn first, then the totals are recalculated with the new
                // tip.
                adapter.notifyDataSetChanged()
                refreshCalculatedBasket(basketManager.calculatedBasket)
            }
        }
    }

    inner class InvoiceSwitchListener(private val invoiceBinding: SwitchListBinding) : ((CompoundButton, Boolean) -> Unit) {
        override fun invoke(p1: CompoundButton, p2: Boolean) {
            // Turning invoices off hides both views and drops the selected invoice; the order
            // setup stays. Turning them on only reloads the list.
            if (!p2) {
                invoiceBinding.addInvoiceBtnNoList.visibility = View.GONE
                invoiceBinding.invoiceCard.visibility = View.GONE

                basketManager.setSelectedInvoice(null)
            } else {
                presenter.loadInvoices()
            }
        }
    }

    inner class InvoiceSelectListener(private val adapter: InvoiceAdapter) : ((Invoice) -> Unit) {
        override fun invoke(p1: Invoice) {
            // Only a selection clears the other invoices, so at most one invoice stays checked;
            // unchecking just drops this one.
            if (p1.isSelected) {
                for (invoice in adapter.items.filterIsInstance<Invoice>()) {
                    if (invoice?.invoiceId != p1.invoiceId)
                        invoice?.isSelected = false
                }
            }

            adapter.notifyDataSetChanged()

            // An unchecked invoice leaves the basket with no selected invoice.
            basketManager.setSelectedInvoice(if (!p1.isSelected) null else p1)
        }
    }

    inner class CouponsSwitchListener(private val couponBinding: CouponBinding, private val couponsSwitch: SwitchMaterial) : ((CompoundButton, Boolean) -> Unit) {
        override fun invoke(p1: CompoundButton, p2: Boolean) {
            // The coupon card is shown while the switch is on.
            couponBinding.couponsCard.visibility = if (p2) View.VISIBLE else View.GONE

            // Turning the switch on asks the presenter to clear the coupon, while turning it off
            // clears the coupons stored on the basket.
            if (p2) {
                presenter.clearCoupon()
            } else {
                basketManager.clearCoupons()
            }

            // The keyboard is hidden on either change.
            KeyboardUtils.hideKeyboard(couponsSwitch.context, p1)
        }
    }

    /**
     * Used as the second callback of the remove and up-sell dialogs and for basketChanges events,
     * so that each of them recalculates the current basket.
     */
    inner class RefreshCheckoutTotals : (() -> Unit) {
        override fun invoke() {
            refreshCalculatedBasket(basketManager.calculatedBasket)
        }
    }

    inner class RefreshCheckoutTotalsAlt : (() -> Unit) {
        override fun invoke() {
            refreshCalculatedBasket(basketManager.calculatedBasket)
        }
    }
    /**
     * Inflated without attaching, since the fragment framework adds the root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutFragmentBinding =
        CheckoutFragmentBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        super.onViewReady()
        // Each repository's data and error LiveData is routed to a result handler and tied to this
        // fragment's lifecycle.
        presenter.apply {
            basketRepoState.data.observe(this@CheckoutFragment, basketResult)
            basketRepoState.data.observe(this@CheckoutFragment, upSellResult)
            basketRepoState.error.observe(this@CheckoutFragment, basketState)
            authRepoState.data.observe(this@CheckoutFragment, authResult)
            invoiceRepoState.data.observe(this@CheckoutFragment, invoiceResult)
            invoiceRepoState.error.observe(this@CheckoutFragment, invoiceState)
            couponRepoState.data.observe(this@CheckoutFragment, couponResult)
            couponRepoState.error.observe(this@CheckoutFragment, couponState)
            cardRepoState.data.observe(this@CheckoutFragment, everyPayMethodsResult)
            cardRepoState.data.observe(this@CheckoutFragment, payPalResult)
            cardRepoState.error.observe(this@CheckoutFragment, cardResult)
            profileDetailRepoState.data.observe(this@CheckoutFragment, profileDetailResult)
            profileDetailRepoState.error.observe(this@CheckoutFragment, profileDetailState)
        }
        // Each removal subject is wired to its listener and logger, and every subscription goes
        // into disposables.
        checkoutAdapter.apply {
            disposables.add(comboRemovals.subscribe(ComboRemovalListener(this), ComboErrorLogger))
            disposables.add(lockedPositions.subscribe(BasketProductRemovalListener(this), BasketErrorLogger))
            disposables.add(dependentRemovals.subscribe(DependentProductRemovalListener(this), ApiErrorLogger))
            disposables.add(extraRemovals.subscribe(ExtraProductRemovalListener(this), ExtraProductErrorLogger))
            disposables.add(basketChanges.subscribe({ RefreshCheckoutTotals().invoke() }, CouponErrorLogger))
        }
        binding?.productList?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = checkoutAdapter
            // The swipe helper needs the adapter already attached, because its click listener
            // finds rows by adapter position.
            CheckoutActionsBuilder(requireContext()).attachToRecyclerView(it)
        }
        binding?.couponSection?.apply {
            couponList.adapter = cartAdapter
            couponsSwitch.setOnCheckedChangeListener(CouponsSwitchListener(this, couponsSwitch))
        }
        binding?.tipSection?.tipList?.adapter = extraAdapter
        binding?.donationSection?.donationList?.adapter = promoAdapter
        binding?.invoiceSection?.apply {
            itemList.adapter = invoiceAdapter
            enableSwitch.setOnCheckedChangeListener(InvoiceSwitchListener(this))
            addInvoiceBtnNoList.setOnClickListener { appNavigator?.openInvoice(this@CheckoutFragment) }
        }
        // The first list of payment methods comes from buildPaymentMethods(false); completeOrder
        // asks again with true.
        binding?.paymentSection?.recyclerView?.adapter = paymentMethodAdapter.apply { setItems(buildPaymentMethods(false)) }
        binding?.userInfoButton?.setOnClickListener { appNavigator?.openCheckoutUserInfo(this) }
        disposables.add(cartAdapter.couponSubject.subscribe({
            basketManager.toggleCoupon(it)
            cartAdapter.notifyDataSetChanged()
            refreshCalculatedBasket(basketManager.calculatedBasket)
        }, CouponErrorLogger))
        // A new listener is made for each tap so that it works on the tips from the latest
        // calculated response.
        disposables.add(extraAdapter.tipSubject.subscribe({ TipOptionClickListener(basketManager.calculatedResponse?.tips, extraAdapter)(it) }, ApiErrorLogger))
        disposables.add(promoAdapter.donationSubject.subscribe({
            // Tapping the current donation value again clears it. Example: with donation 2.0,
            // tapping 2.0 sets it to null, while tapping 5.0 sets it to 5.0.
            basketManager.donation = it.value.takeIf { value -> value != basketManager.donation }
            refreshCalculatedBasket(basketManager.calculatedBasket)
        }, ApiErrorLogger))
        disposables.add(invoiceAdapter.checkedSubject.subscribe(InvoiceSelectListener(invoiceAdapter), ApiErrorLogger))
        disposables.add(invoiceAdapter.clickSubject.subscribe({ appNavigator?.openInvoice(this, it) }, ApiErrorLogger))
        disposables.add(paymentMethodAdapter.paymentMethodSubject.subscribe({ method ->
            paymentMethodAdapter.items.filterIsInstance<PaymentMethod>().forEach { it._isSelected?.value = it == method }
            paymentMethodAdapter.notifyDataSetChanged()
            // Choosing an EveryPay method loads the saved cards, which arrive in
            // showPaymentMethods.
            if (method.isEveryPay) presenter.loadPaymentMethods()
        }, ApiErrorLogger))
        disposables.add(paymentMethodAdapter.everyPayCardSubject.subscribe({ everyPayCard = it }, ApiErrorLogger))
        disposables.add(paymentMethodAdapter.addCardSubject.subscribe({ sessionManager.openAddCard(this, everyPayData) }, ApiErrorLogger))
        binding?.completeButton?.setOnClickListener {
            // Without a contact phone, the order goes on only from inside the phone request's
            // callback.
            if (hasContactPhone()) completeOrder() else requestContactPhone { completeOrder() }
        }
        // A guest's typed details go into an empty profile; a signed-in user's profile is loaded over it.
        profileManager.profileDetail = profileManager.profileDetail ?: ProfileDetail()
        // Loads the signed-in profile, which showProfileDetail then stores over the empty one.
        presenter.fetchProfileDetail()
        // The first recalculation, which fills the list and totals when the screen opens.
        refreshCalculatedBasket(basketManager.calculatedBasket)
    }

    // PayPal is paid first; the order goes on once PayPalActivity hands back a nonce.
    private fun completeOrder() {
        // The key is stored on the basket before branching, so both payment paths carry it.
        val method = buildPaymentMethods(true).first().paymentMethod
        basketManager.setPaymentMethod(method.key)
        // For PayPal only a token is requested here; showEveryPayPayPal then opens the payment
        // screen.
        if (method == PaymentVariations.PAYPAL) presenter.loadPayPalToken(basketManager.calculatedBasket)
        else presenter.checkoutBasket(basketManager.calculatedBasket)
    }

    override fun showEveryPayPayPal(response: EveryPayPayPalResponse) {
        payPalResponse = response
        // Request code 13 is the one that onActivityResult handles to read back the nonce.
        startActivityForResult(Intent(requireContext(), PayPalActivity::class.java).putExtra("token", response.token).putExtra("price", response.price), 13)
    }

    override fun showPaymentMethods(response: EveryPayPaymentMethodsResponse) {
        everyPayData = response.everyPayData
        // The cards are merged into the payment list, which is then redrawn.
        paymentMethodAdapter.setCards(response.cards)
        paymentMethodAdapter.notifyDataSetChanged()
    }

    /**
     * A null coupon list shows as an empty list.
     */
    override fun onCouponCleared(response: ProfileCouponResponse) = cartAdapter.setItems(response.coupons.orEmpty())

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The nonce string is kept for showUpSell, and checkout goes on only when the nonce is
            // present.
            13 -> data?.getParcelableExtra<PayPalAccountNonce>("paypal_nonce")?.let {
                payPalNonce = it.string
                presenter.checkoutBasket(basketManager.calculatedBasket)
            }
            21 -> presenter.loadInvoices()
            // A card is added only when the form reports success and carries a token.
            25 -> data?.getParcelableExtra<EveryPayForm>("everypay_response")?.takeIf { it.isSuccess() && it.token != null }?.let {
                presenter.addEveryPayCard(AddEveryPayCardRequest(it.token))
            }
            35 -> {
                // The profile update request is filled, then the basket is recalculated.
                fillProfileUpdateRequest()
                refreshCalculatedBasket(basketManager.calculatedBasket)
            }
        }
    }

    private fun showRemoveConfirmation(isDependent: Boolean = false, onConfirm: () -> Unit) {
        // Removing the only product of the basket opens the last-product dialog with this
        // fragment, while every other removal opens the normal dialog, which recalculates
        // afterwards.
        if (!isDependent && basketManager.hasSingleItem()) showRemoveLastProductDialog(onConfirm, this)
        else showRemoveProductDialog(onConfirm, RefreshCheckoutTotals())
    }

    private fun removeLinkedCoupon(code: String?) {
        // Codes are compared in lowercase under the default locale. When code is null, coupons
        // whose own code is null match and are dropped.
        basketManager.setSelectedCoupons(basketManager.selectedCoupons?.filterNot { it.code?.lowercase(Locale.getDefault()) == code })
    }

    /**
     * Each refresh goes through the presenter, and its answer arrives in showCalculatedBasket.
     */
    private fun refreshCalculatedBasket(basket: Basket) = presenter.reloadBasket(basket)

    override fun showCalculatedBasket(calculatedResponse: CalculatedResponse) {
        basketManager.setCalculatedResponse(calculatedResponse)
        val basket = basketManager.basket
        // The rows are ordered as combos, products, dependent items and then extras, and null
        // lists are skipped; RemoveBasketProductAction relies on this order.
        checkoutAdapter.setItems(listOfNotNull(basket.comboObjects, basket.basketProducts, basket.dependentItems, calculatedResponse.extraProducts).flatten())
        // A missing total is shown as 0.0.
        binding?.totalText?.text = getString(R.string.money, calculatedResponse.basketTotal ?: 0.0)
        // The tip and donation sections are hidden whenever their lists are null or empty.
        binding?.tipSection?.root?.visibility = if (calculatedResponse.tips?.options.isNullOrEmpty()) View.GONE else View.VISIBLE
        extraAdapter.setItems(calculatedResponse.tips?.options.orEmpty())
        binding?.donationSection?.root?.visibility = if (calculatedResponse.donations.isNullOrEmpty()) View.GONE else View.VISIBLE
        promoAdapter.setItems(calculatedResponse.donations.orEmpty())
        if (calculatedResponse.minimumTotal != null) showMinimumTotalDialog()
    }

    override fun showOrderCreated(response: CreatedOrder) {
        // The new order id is stored, the calling fragment gets result code 19, and the dialog
        // closes.
        basketManager.setOrderId(response.orderId)
        progressHelper?.setActiveOrder(true)
        targetFragment?.onActivityResult(19, Activity.RESULT_OK, Intent())
        dismiss()
    }

    override fun showMessage(message: String?) {
        MessageDialog().apply { MessageDialog.setup(message.orEmpty(), this) }.show(childFragmentManager, null)
    }

    override fun showAddressError(message: String?) {
        showError(message.orEmpty())
    }

    override fun showDeliveryOptions(deliveryOptions: List<Invoice>) {
        // The invoice that matches the basket's stored invoice id is pre-checked.
        deliveryOptions.forEach { it.isSelected = it.invoiceId == basketManager.invoice?.invoiceId }
        invoiceAdapter.setItems(deliveryOptions)
        showInvoiceViews(true)
    }

    override fun showPaymentError() {
        // The list is emptied and its card hidden, but the add-invoice button stays visible.
        invoiceAdapter.clear()
        showInvoiceViews(false)
    }

    private fun showInvoiceViews(hasList: Boolean) = binding?.invoiceSection?.apply {
        invoiceCard.visibility = if (hasList) View.VISIBLE else View.GONE
        // The add button is shown whether or not there is a list.
        addInvoiceBtnNoList.visibility = View.VISIBLE
    }

    override fun showProfileDetail(profileDetail: ProfileDetail) {
        profileManager.profileDetail = profileDetail
    }

    // The pre-checkout answer: an offer is shown first, otherwise the order is placed.
    override fun showUpSell(upSellApiData: UpSellCheckOutResponse) {
        // The lambda runs later, so the nonce and card token are read from the fields at the
        // moment the order is placed.
        val placeOrder = { presenter.addToBasket(basketManager.calculatedBasket.also { it.payPalNonce = payPalNonce; it.cardToken = everyPayCard?.token }) }
        // With offer data, the dialog decides whether to place the order or recalculate; without
        // it, the order is placed at once.
        upSellApiData.data?.let { showUpSellDialog(it, placeOrder, RefreshCheckoutTotals()) } ?: placeOrder()
    }

    /**
     * Both loading hooks pass through to the base class's loading views.
     */
    override fun showLoading2() = showLoading()

    override fun hideLoading2() = hideLoading()
}
