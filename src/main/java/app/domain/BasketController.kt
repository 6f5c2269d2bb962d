/*
 * Keeps the customer's basket and checkout choices in one mutable object: the Basket, the server's
 * CalculatedResponse and invoice, notes, payment method, selected coupons, delivery time, tip and
 * donation. clear(), rebuildBasket() and each read of calculatedBasket replace the Basket rather
 * than edit it. setCalculatedResponse() writes server prices and menu products back onto the
 * current Basket's lines. Resetting is split: clear() covers basket contents, payment, coupons,
 * invoice and comment, and reset() covers the rest, so neither one alone restores every field.
 */
package app.domain

import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.models.basket.PaymentVariations
import com.quavebex.dominos.io.models.profile.Coupon
import connectivity.ConnectivityStore
import java.util.ArrayList
import java.util.Locale

open class BasketController(private val menuController: OrderState, private val userController: ConnectivityStore) {
    private var orderId: String? = null
    /**
     * The JvmName keeps the generated getter from clashing with the explicit getBasket() below;
     * both return this same field.
     */
    @get:JvmName("basket")
    var basket: Basket = Basket()
        private set
    /**
     * Starts as an empty response rather than null, and clear() restores that;
     * setCalculatedResponse() may still store null.
     */
    var calculatedResponse: CalculatedResponse? =
        CalculatedResponse()
        private set
    var invoice: Invoice? = null
        private set
    private var orderComment: String = ""
    private var customerNote: String? = null
    private var paymentNote: String? = null
    /**
     * Defaults to the CASH key, and both clear() and clearAndResetPayment() put that key back.
     */
    var paymentMethod: String = PaymentVariations.CASH.key
        private set
    /**
     * The clear paths store a fresh ArrayList here so toggleCoupon() can add and remove in place;
     * if the list is null, toggleCoupon() does nothing.
     */
    var selectedCoupons: List<Coupon>? = ArrayList()
        private set
    var deliveryTime: String? = null
        private set
    var tipId: String? = null
        private set
    var donation: String? = null

    fun setCustomerNote(note: String?) {
        this.customerNote = note
    }

    fun setPaymentNote(note: String?) {
        this.paymentNote = note
    }

    fun setSelectedCoupons(selectedCoupons: List<Coupon>?) {
        this.selectedCoupons = selectedCoupons
    }

    fun setDeliveryTime(deliveryTime: String?) {
        this.deliveryTime = deliveryTime
    }

    fun clear() {
        basket = Basket()
        paymentMethod = PaymentVariations.CASH.key
        calculatedResponse = CalculatedResponse()
        selectedCoupons = ArrayList()
        invoice = null
        // Runs after basket was replaced, so it empties the coupons of the new Basket, not the old
        // one.
        clearCoupons()
        clearComment()
    }

    /**
     * Unlike clear(), keeps calculatedResponse and invoice. It rebuilds the basket from the menu
     * with the now-empty coupon list, because clearCoupons() runs first.
     */
    fun clearAndResetPayment() {
        clearCoupons()
        clearComment()
        paymentMethod = PaymentVariations.CASH.key
        rebuildBasket()
    }

    fun clearComment() {
        orderComment = ""
    }

    /**
     * Swaps in a new list instead of emptying the old one, and empties the basket's own coupon
     * list in place.
     */
    fun clearCoupons() {
        selectedCoupons = ArrayList()
        basket.coupons?.clear()
    }

    /**
     * Each read builds a new Basket from this controller, the menu, the user store and the
     * selected coupons, and stores it as basket, so reading this property replaces whatever Basket
     * was held before.
     */
    val calculatedBasket: Basket
        get() = Basket(
            this, menuController,
            userController, selectedCoupons
        ).also {
            basket = it
        }

    fun getBasket(): Basket = basket

    fun getOrderId(): String? {
        return orderId
    }

    fun getMenuController(): OrderState {
        return menuController
    }

    fun getOrderComment(): String {
        return orderComment
    }

    fun getCustomerNote(): String? {
        return customerNote
    }

    fun getPaymentNote(): String? {
        return paymentNote
    }

    fun useCashPayment() {
        paymentMethod = PaymentVariations.CASH.toString().lowercase(Locale.ROOT)
    }

    /**
     * Builds the Basket from the menu and the current coupons only, while calculatedBasket also
     * passes this controller and the user store.
     */
    fun rebuildBasket() {
        basket = Basket(menuController, selectedCoupons)
    }

    // true when products, combos, dependent items and extra products are all empty
    fun isEmpty(): Boolean {
        return basket.basketProducts.isNullOrEmpty() &&
            basket.comboObjects.isNullOrEmpty() &&
            basket.dependentItems.isNullOrEmpty() &&
            calculatedResponse?.extraProducts.isNullOrEmpty()
    }

    /**
     * Counts products plus combos only; dependent items and extra products are ignored, and null
     * lists count as 0. Example: one product and no combos gives 1, so true; one product and one
     * combo gives 2, so false.
     */
    fun hasSingleItem(): Boolean {
        var productsSize = basket.basketProducts?.size ?: 0
        productsSize = productsSize.plus(basket.comboObjects?.size ?: 0)
        return productsSize == 1
    }

    /**
     * Removes the coupon if the list holds an equal one, otherwise appends it; with a null list
     * the safe calls skip both branches.
     */
    fun toggleCoupon(coupon: Coupon) {
        if (selectedCoupons?.contains(coupon) == true) {
            (selectedCoupons as MutableList<Coupon>?)?.remove(coupon)
        } else {
            (selectedCoupons as MutableList<Coupon>?)?.add(coupon)
        }
    }

    /**
     * A line whose ids match no calculated product gets a null newPrice, since firstOrNull finds
     * nothing. A null response nulls every line price and every combo price.
     */
    fun setCalculatedResponse(calculatedResponse: CalculatedResponse?) {
        this.calculatedResponse = calculatedResponse
        // Each line shows the price the server worked out for its spec ids; combos are priced in order.
        basket.basketProducts?.forEach { line -> line?.newPrice = calculatedResponse?.calculatedBasketProducts?.firstOrNull { it?.ids == line.ids }?.currentPrice }
        // A line known by its spec id alone (the checkout upsell's) takes its product and name from the menu.
        basket.basketProducts?.filter { it?.products.isNullOrEmpty() }?.forEach { line -> menuController.menu.menuCategories.orEmpty().flatMap { it?.products.orEmpty() }
            .firstOrNull { p -> p?.specs?.any { it?.id == line?.ids?.singleOrNull() } == true }?.let { line?.products = listOf(it); line?.productName = it.name } }
        // Combos are matched by position alone: with three combos and two calculated ones, the
        // third combo gets a null price.
        basket.comboObjects?.forEachIndexed { i, combo -> combo?.price = calculatedResponse?.combos?.getOrNull(i)?.currentPrice }
    }

    fun selectTip(tipId: String?) {
        this.tipId = tipId
    }

    /** Forgets the order, notes, delivery time and tip that clear() leaves. */
    fun reset() {
        orderId = null
        customerNote = null
        paymentNote = null
        deliveryTime = null
        tipId = null
        donation = null
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    fun setSelectedInvoice(invoice: Invoice?) {
        this.invoice = invoice
    }

    fun setOrderComment(orderComment: String) {
        this.orderComment = orderComment
    }

    fun setPaymentMethod(paymentMethod: String) {
        this.paymentMethod = paymentMethod
    }
}
