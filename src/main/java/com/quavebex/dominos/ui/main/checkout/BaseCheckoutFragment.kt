/*
 * Provides the shared base for checkout bottom sheets. It resolves the basket, order and profile
 * collaborators through Koin, lazily builds the list adapters that subclasses bind, and offers
 * helpers that assemble payment options, resolve a contact phone and raise confirmation dialogs.
 * Most dialog helpers first look up an existing dialog by tag so a repeated tap does not stack a
 * second copy, then wire that dialog's subjects to callbacks or to state held here. A phone
 * entered in requestContactPhone is written into the profile detail and then copied by
 * fillProfileUpdateRequest into the shared profileUpdateRequest, which goes to the presenter.
 */
package com.quavebex.dominos.ui.main.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.base.BaseBottomSheetDialogFragment
import app.databinding.CheckoutFragmentBinding
import app.domain.BasketController
import app.domain.OrderState
import connectivity.ConnectivityStore
import navigation.CardsNavigator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.Consent
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.basket.PaymentMethod
import com.quavebex.dominos.io.models.basket.PaymentVariations
import com.quavebex.dominos.io.models.basket.UpSellCheckOut
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.everyPay.EveryPayPayPalResponse
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Covid
import com.quavebex.dominos.io.models.profile.Coupon
import com.quavebex.dominos.io.models.profile.EveryPayCard
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.ui.main.adapters.checkout.BasketCheckoutAdapter
import com.quavebex.dominos.ui.main.adapters.checkout.CouponAdapter
import com.quavebex.dominos.ui.main.adapters.checkout.DonationAdapter
import com.quavebex.dominos.ui.main.adapters.checkout.PaymentMethodAdapter
import com.quavebex.dominos.ui.main.adapters.checkout.SuggestionAdapter
import com.quavebex.dominos.ui.main.adapters.checkout.TipsAdapter
import com.quavebex.dominos.ui.main.adapters.invoices.InvoiceAdapter
import com.quavebex.dominos.ui.main.adapters.signup.ConsentAdapter
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.dialog.UpSellDialogFragment
import com.quavebex.dominos.ui.main.dialog.UpdateProfilePhoneDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("LeakingThis")
@SuppressLint("NotifyDataSetChanged")
abstract class BaseCheckoutFragment :
    BaseBottomSheetDialogFragment<CheckoutFragmentBinding, CheckoutView, CheckoutPresenter>(),
    CheckoutView {

    /**
     * Resolved through Koin on first access; the adapters below receive these same references, so
     * they read the state this fragment reads.
     */
    protected val basketManager: BasketController by inject()
    protected val addressManager: OrderState by inject()
    protected val profileManager: ConnectivityStore by inject()
    protected val sessionManager: CardsNavigator by inject()

    /**
     * The Koin viewModel delegate scopes the presenter to this fragment, so it outlives
     * configuration changes while the fragment exists.
     */
    override val presenter: CheckoutPresenter by viewModel()
    /**
     * Built on first access, so the injected collaborators are resolved only when a subclass first
     * touches the adapter.
     */
    protected val cartAdapter: CouponAdapter by lazy {
        CouponAdapter(
            basketManager,
            profileManager
        )
    }
    protected val paymentMethodAdapter: PaymentMethodAdapter by lazy {
        PaymentMethodAdapter(basketManager, addressManager)
    }
    protected val checkoutAdapter: BasketCheckoutAdapter by lazy {
        BasketCheckoutAdapter(basketManager, addressManager)
    }
    protected val deliveryAdapter: SuggestionAdapter by lazy {
        SuggestionAdapter()
    }
    protected val invoiceAdapter: InvoiceAdapter by lazy {
        InvoiceAdapter()
    }
    protected val promoAdapter: DonationAdapter by lazy {
        DonationAdapter()
    }

    protected val signupAdapter: ConsentAdapter by lazy { ConsentAdapter() }

    protected val extraAdapter: TipsAdapter by lazy { TipsAdapter() }
    protected var everyPayCard: EveryPayCard? = null
    protected var payPalResponse: EveryPayPayPalResponse? = null
    /**
     * For delivery only the address phone counts; otherwise the profile phone wins and the address
     * phone is the fallback. Example: pickup with no profile phone but an address phone of 555
     * yields 555; when nothing is found the result is an empty string, never null.
     */
    protected val contactPhone: String
        get() {
            val phone = if (addressManager.isDelivery) {
                addressManager.address?.phone
            } else {
                profileManager.profileDetail?.contactPhone
                    ?: addressManager.address?.phone
            }
            return phone.orEmpty()
        }
    /**
     * Builds a new list on each read, PAYPAL then EVERYPAY, so a caller can change it without
     * affecting later reads.
     */
    protected val defaultPaymentMethods: List<PaymentMethod?>
        get() {
            val list: MutableList<PaymentMethod?> = ArrayList()
            list.add(PaymentMethod(PaymentVariations.PAYPAL))
            list.add(PaymentMethod(PaymentVariations.EVERYPAY))
            return list
        }
    protected var isReady = false
    protected var isEnabled = true
    protected var isConsentChanged = false
    /**
     * Passed to getConfirmationMessage in showConsentDialog; it stays null until a subclass fills
     * it.
     */
    protected var consentList: MutableList<Consent>? = null
    /**
     * One instance that every fillProfileUpdateRequest call overwrites field by field and then
     * sends.
     */
    protected var profileUpdateRequest = ProfileDetailUpdateRequest()
    /**
     * Unlike contactPhone there is no cross-fallback here: pickup with only an address phone
     * returns false. A blank string counts as missing.
     */
    protected fun hasContactPhone(): Boolean {
        val phone = if (addressManager.isDelivery) {
            addressManager.address?.phone
        } else {
            profileManager.profileDetail?.contactPhone
        }
        return phone.isNullOrBlank().not()
    }

    /**
     * Opens the phone dialog; once a number arrives it is stored on the profile detail, a profile
     * update is sent, and only then does the callback run.
     */
    protected fun requestContactPhone(function: () -> Unit) {
        // Returns early when a phone dialog is already attached, so a second call neither opens
        // another dialog nor registers its callback.
        parentFragmentManager.findFragmentByTag(UpdateProfilePhoneDialog.getTag())?.apply {
            if (isAdded) {
                return
            }
        }
        UpdateProfilePhoneDialog().apply {
            phoneSubject
                .doOnNext { ph: String? ->
                    profileManager.profileDetail?.contactPhone = ph
                    fillProfileUpdateRequest()
                    function()
                }
                .subscribe()
            // Shown on the parent's manager, matching the tag lookup above, whereas the other
            // dialogs here use childFragmentManager.
            show(this@BaseCheckoutFragment.parentFragmentManager, UpdateProfilePhoneDialog.getTag())
        }
    }

    /**
     * Names come only from the profile detail; phone and country code fall back to the address.
     * Each field ends as an empty string rather than null.
     */
    protected fun fillProfileUpdateRequest() {
        profileUpdateRequest.apply {
            firstName = profileManager.profileDetail?.firstName ?: ""
            lastName = profileManager.profileDetail?.lastName ?: ""
            contactPhone =
                profileManager.profileDetail?.contactPhone
                    ?: addressManager.address?.phone ?: ""
            countryCode =
                profileManager.profileDetail?.countryCode ?: addressManager.address?.countryCode
                ?: ""
        }
        // Sent on every call, whether or not any field changed.
        presenter.updateProfileDetail(profileUpdateRequest)
    }

    // Falls back to cash when no listed method ends up selected.
    protected fun buildPaymentMethods(onlySelected: Boolean): MutableList<PaymentMethod> {
        // With onlySelected the list gets exactly one entry, either the selected adapter item
        // itself or a new CASH method. Otherwise it gets new CASH, PAYPAL and EVERYPAY methods,
        // plus POS for delivery when the menu rules enable mpos.
        val paymentMethods = ArrayList<PaymentMethod>()
        if (onlySelected) {
            val adapter = paymentMethodAdapter
            val cards = adapter.items.filterIsInstance<PaymentMethod>()
            // An item counts as selected only when its nullable flag's value is exactly true.
            val method = cards.firstOrNull { (it?._isSelected?.value == true) }
            method?.let {
                paymentMethods.add(it)
            } ?: paymentMethods.add(PaymentMethod(PaymentVariations.CASH))
        } else {
            paymentMethods.add(PaymentMethod(PaymentVariations.CASH))
            paymentMethods.add(PaymentMethod(PaymentVariations.PAYPAL))
            paymentMethods.add(PaymentMethod(PaymentVariations.EVERYPAY))
            if (addressManager.isDelivery &&
                addressManager.menu.rules?.mpos == true
            ) {
                paymentMethods.add(
                    PaymentMethod(PaymentVariations.POS)
                )
            }
            val adapter = paymentMethodAdapter
            val cards = adapter.items.filterIsInstance<PaymentMethod>()
            val method = cards.firstOrNull { (it?._isSelected?.value == true) }
            // Selection is carried over by key onto the new objects. Example: the adapter has
            // EVERYPAY selected and the list is CASH, PAYPAL, EVERYPAY, so the new EVERYPAY is
            // marked and the early return below takes it.
            paymentMethods.firstOrNull { method?.paymentMethod?.key == it.paymentMethod.key }
                ?.let {
                    it._isSelected?.value = true
                }
        }
        // When any entry is already marked, the list is returned unchanged.
        if (paymentMethods.any { it._isSelected?.value == true }) {
            return paymentMethods
        }
        // Otherwise CASH, when present, is marked as the default; the same list is returned on
        // both branches.
        return paymentMethods.firstOrNull { it.paymentMethod == PaymentVariations.CASH }
            ?.apply {
                this._isSelected?.value = true
            }
            ?.let { paymentMethods }
            ?: return paymentMethods
    }

    override fun showConsent(response: ConsentResponse) {
        super.showConsent(response)
    }

    override fun showProgress() {
        // The qualifier picks the base fragment's implementation rather than one from
        // CheckoutView.
        super<BaseBottomSheetDialogFragment>.showProgress()
    }


    override fun showEveryPayPayPal(response: EveryPayPayPalResponse) {
        super.showEveryPayPayPal(response)
    }

    override fun showPaymentMethods(response: EveryPayPaymentMethodsResponse) {
        super.showPaymentMethods(response)
    }

    /**
     * Does nothing for a null covid. Closing through the header or the overlay unchecks the
     * switch, and the right button checks it, so the switch follows the user's answer.
     */
    protected fun showCovidDialog(covid: Covid?, switchMaterial: SwitchMaterial) {
        if (covid != null) {
            val fm = childFragmentManager.findFragmentByTag(ConfirmationDialog.tag)
            // isAdded != true holds both when no dialog has that tag and when one exists but is
            // detached.
            if (fm?.isAdded != true) {
                ConfirmationDialog.newInstance(
                    covid.alertTitle ?: "",
                    covid.covidMessage(covid.alertMessage ?: "") ?: "",
                    covid.cancelBtn ?: "",
                    covid.successBtn ?: "",
                    isCancelable = false
                )
                    .apply {
                        headerCancelSubject.doOnNext { switchMaterial.isChecked = false }.subscribe()
                        overlayClickSubject.doOnNext { switchMaterial.isChecked = false }.subscribe()
                        rightButtonSubject.doOnNext { switchMaterial.isChecked = true }.subscribe()
                    }
                    .show(childFragmentManager, ConfirmationDialog.tag)
            }
        }
    }

    /**
     * Shown only when the consent yields a confirmation message for the current consentList; every
     * outcome sets ticked and then refreshes the whole adapter.
     */
    protected fun showConsentDialog(consent: Consent?, consentAdapter: ConsentAdapter) {
        consent?.getConfirmationMessage(consentList)?.let {
            ConfirmationDialog.newInstance(
                getString(R.string.app_name),
                it,
                resources.getString(R.string.cancel),
                resources.getString(R.string.ok),
                isCancelable = false
            ).apply {
                // Header cancel and an overlay tap both leave the consent ticked; only the right
                // button clears it.
                headerCancelSubject
                    .doOnNext {
                        consent?.ticked = true
                        consentAdapter.notifyDataSetChanged()
                    }
                    .subscribe()
                overlayClickSubject
                    .doOnNext {
                        consent?.ticked = true
                        consentAdapter.notifyDataSetChanged()
                    }
                    .subscribe()
                rightButtonSubject
                    .doOnNext {
                        consent?.ticked = false
                        consentAdapter.notifyDataSetChanged()
                    }
                    .subscribe()
            }.show(childFragmentManager, ConfirmationDialog.tag)
        }
    }

    /**
     * Does nothing unless the last calculated response has a minimumTotal, which is formatted as a
     * double into the template. Any exception is printed and swallowed, so checkout stays open.
     */
    protected fun showMinimumTotalDialog() {
        try {
            basketManager.calculatedResponse?.apply {
                minimumTotal?.let {
                    val fm = childFragmentManager.findFragmentByTag(ConfirmationDialog.tag)
                    if (fm?.isAdded != true) {
                        ConfirmationDialog.newInstance(
                            getString(R.string.checkout_complete_btn),
                            getString(R.string.checkout_minimum_total_template, it.toDouble()),
                            resources.getString(R.string.cancel),
                            resources.getString(R.string.ok),
                            false
                        )
                            .show(childFragmentManager, ConfirmationDialog.tag)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Only the right button runs the callbacks, function before function2; the other dialog
     * subjects trigger nothing here.
     */
    protected fun showRemoveProductDialog(function: () -> Unit, function2: () -> Unit) {
        val fm = childFragmentManager.findFragmentByTag(ConfirmationDialog.tag)
        if (fm?.isAdded != true) {
            ConfirmationDialog.newInstance(
                getString(R.string.checkout_remove_product_title),
                getString(R.string.checkout_remove_msg),
                resources.getString(R.string.cancel),
                resources.getString(R.string.ok)
            )
                .apply {
                    rightButtonSubject
                        .doOnNext {
                            function()
                            function2()
                        }
                        .subscribe()
                }
                .show(childFragmentManager, ConfirmationDialog.tag)
        }
    }

    /**
     * On confirm the callback runs first, then the basket is cleared and payment reset, then the
     * target fragment gets the result, and this sheet is dismissed last.
     */
    protected fun showRemoveLastProductDialog(function: () -> Unit, fragment: Fragment) {
        val fm = childFragmentManager.findFragmentByTag(ConfirmationDialog.tag)
        if (fm?.isAdded != true) {
            ConfirmationDialog.newInstance(
                getString(R.string.checkout_last_product_title),
                getString(R.string.checkout_remove__last_prod_msg),
                resources.getString(R.string.cancel),
                resources.getString(R.string.ok)
            )
                .apply {
                    rightButtonSubject
                        .doOnNext {
                            function()
                            basketManager.clearAndResetPayment()
                            // Reports request code 18 with manual_update set to true; with no
                            // target fragment nothing is delivered, but the sheet still closes.
                            this@BaseCheckoutFragment.targetFragment?.onActivityResult(18, Activity.RESULT_OK, Intent().apply {
                                putExtra("manual_update", true)
                            })
                            this@BaseCheckoutFragment.dismiss()
                        }
                        .subscribe()
                }
                .show(childFragmentManager, ConfirmationDialog.tag)
        }
    }

    /**
     * Picking a product applies its code as a coupon, updates and extends the basket, then runs
     * successFunction; the cancel subject runs only cancelFunction.
     */
    protected fun showUpSellDialog(
        upSellCheckOut: UpSellCheckOut?,
        cancelFunction: () -> Unit,
        successFunction: () -> Unit
    ) {
        val fm = childFragmentManager.findFragmentByTag(UpSellDialogFragment.getTag())
        if (fm?.isAdded != true) {
            UpSellDialogFragment.newInstance(upSellCheckOut)
                .apply {
                    productSelectedSubject
                        .doOnNext { product ->
                            basketManager.toggleCoupon(
                                Coupon(
                                    code = product.code
                                )
                            )
                            // Read after the coupon toggle, and successFunction runs only after
                            // the counter and product are set, so the callback sees the updated
                            // basket.
                            val basket = basketManager.basket
                            // Becomes null when there is no progressHelper or it returns no
                            // counter.
                            basket.usedCounter =
                                this@BaseCheckoutFragment.progressHelper?.getUpsellCheckoutCounter()?.toInt()
                            basket.addProduct(
                                BasketProduct(
                                    product.quantity?:"",
                                    ArrayList<String>().apply {
                                        // A missing quantity or selected product becomes an empty
                                        // string; the product is still added.
                                        add(product.selectedProduct?.spedId?:"")
                                    }
                                )
                            )
                            successFunction()
                        }
                        .subscribe()
                    cancelSubject
                        .doOnNext { cancelFunction() }
                        .subscribe()
                }
                .show(childFragmentManager, UpSellDialogFragment.getTag())
        }
    }
}
