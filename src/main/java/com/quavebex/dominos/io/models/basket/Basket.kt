/*
 * Builds the order body sent for pricing and placing. The primary constructor leaves everything
 * empty. The OrderState constructor fills store, method, time, address and coupons, and the
 * controller constructor adds the basket contents and checkout choices on top. copyBasket makes a
 * snapshot with its own lists. The top-level helpers add products and combos, creating a list
 * first when the field is null.
 */
package com.quavebex.dominos.io.models.basket

import app.domain.BasketController
import app.domain.OrderState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.profile.Coupon
import com.quavebex.dominos.io.models.profile.ProfileDetail
import connectivity.ConnectivityStore

/** The order sent for pricing and placing: what OrderState and BasketController hold. */
class Basket() {
    @Expose @SerializedName("store_id") var storeId: String? = null
    @Expose @SerializedName("delivery_method") var deliveryMethod: String? = null
    @Expose @SerializedName("time") var time: String? = null
    @Expose @SerializedName("address_id") var addressId: String? = null
    @Expose @SerializedName("coupons") var coupons: MutableList<Coupon>? = mutableListOf()
    @Expose @SerializedName("basket_products") var basketProducts: MutableList<BasketProduct?>? = mutableListOf()
    @Expose @SerializedName("combo_objects") var comboObjects: MutableList<ComboObject?>? = mutableListOf()
    @Expose @SerializedName("dependent_items") var dependentItems: MutableList<DependentProduct?>? = mutableListOf()
    @Expose @SerializedName("used_counter") var usedCounter: Int? = null
    @Expose @SerializedName("payment_method") var paymentMethod: String? = null
    @Expose @SerializedName("invoice_id") var invoiceId: String? = null
    @Expose @SerializedName("tip_id") var tipId: String? = null
    @Expose @SerializedName("donation") var donation: String? = null
    @Expose @SerializedName("comments") var comments: String? = null
    @Expose @SerializedName("customer_note") var customerNote: String? = null
    @Expose @SerializedName("payment_note") var paymentNote: String? = null
    @Expose @SerializedName("user_info") var userInfo: ProfileDetail? = null
    @Expose @SerializedName("paypal_nonce") var payPalNonce: String? = null
    @Expose @SerializedName("card_token") var cardToken: String? = null

    constructor(orderState: OrderState, coupons: List<Coupon>? = null) : this() {
        storeId = orderState.getStoreId()
        deliveryMethod = orderState.getOrderType()
        time = orderState.getOrderTime()
        // Only delivery orders send an address id; every other order type sends null.
        addressId = if (orderState.isDelivery()) orderState.getAddress()?.id else null
        // Always a fresh list, even when no coupons are passed.
        this.coupons = coupons?.toMutableList() ?: mutableListOf()
    }

    /** Carries over the products of the controller's current basket and the checkout choices. */
    constructor(controller: BasketController, orderState: OrderState, userStore: ConnectivityStore, coupons: List<Coupon>?) :
        this(orderState, coupons) {
        controller.basket.let {
            // These are the controller basket's own list objects, not copies, so a change made
            // through either basket shows in both.
            basketProducts = it.basketProducts
            comboObjects = it.comboObjects
            dependentItems = it.dependentItems
            usedCounter = it.usedCounter
        }
        paymentMethod = controller.paymentMethod
        invoiceId = controller.invoice?.invoiceId
        tipId = controller.tipId
        donation = controller.donation
        comments = controller.getOrderComment()
        customerNote = controller.getCustomerNote()
        paymentNote = controller.getPaymentNote()
        userInfo = userStore.profileDetail
    }

    /** A copy with its own lists, so clearing them leaves this basket alone. */
    fun copyBasket(): Basket = Basket().also {
        it.storeId = storeId
        it.deliveryMethod = deliveryMethod
        it.time = time
        it.addressId = addressId
        it.coupons = coupons?.toMutableList()
        // Copies are shallow: the new lists hold the same BasketProduct and combo objects, so
        // editing a product's quantity in the copy also changes the original. userInfo is shared
        // the same way.
        it.basketProducts = basketProducts?.toMutableList()
        it.comboObjects = comboObjects?.toMutableList()
        it.dependentItems = dependentItems?.toMutableList()
        it.usedCounter = usedCounter
        it.paymentMethod = paymentMethod
        it.invoiceId = invoiceId
        it.tipId = tipId
        it.donation = donation
        it.comments = comments
        it.customerNote = customerNote
        it.paymentNote = paymentNote
        it.userInfo = userInfo
    }
}

/** Appends the product, or adds its quantity to an equal line already there. */
fun Basket.addProduct(product: BasketProduct) {
    // Creates and stores a list when the field is null, so the product is not dropped.
    val list = basketProducts ?: mutableListOf<BasketProduct?>().also { basketProducts = it }
    // Two lines are equal when their ids, toppings (null treated as empty) and comments match.
    // Quantity is left out so that amounts merge.
    val same = list.firstOrNull { it != null && it.ids == product.ids && it.toppings.orEmpty() == product.toppings.orEmpty() && it.comments == product.comments }
    // Adds the quantities as numbers and stores the sum as text. For example, "2" plus "3" gives
    // "5". An unreadable existing quantity counts as 0 and an unreadable new one as 1, so "x" plus
    // "" gives "1".
    if (same == null) list.add(product) else same.quantity = ((same.quantity.toIntOrNull() ?: 0) + (product.quantity.toIntOrNull() ?: 1)).toString()
}

/**
 * The extension above and this function compile to the same JVM signature, addProduct(Basket,
 * BasketProduct); the new name keeps them from clashing.
 */
@JvmName("addProductTo")
fun addProduct(basket: Basket, product: BasketProduct) = basket.addProduct(product)

/**
 * Creates and stores the combo list when it is null before appending.
 */
fun addCombo(basket: Basket, comboObject: ComboObject) {
    (basket.comboObjects ?: mutableListOf<ComboObject?>().also { basket.comboObjects = it }).add(comboObject)
}

/**
 * Joins the non-null offer lines with newlines; a null offer gives an empty string.
 */
fun DependentProduct.getOfferDescription(): String = offer.orEmpty().filterNotNull().joinToString("\n")

/**
 * The same joining for extra products, exposed as a property.
 */
val ExtraProduct.offerDescription: String
    get() = offer.orEmpty().filterNotNull().joinToString("\n")
