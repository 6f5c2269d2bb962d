/*
 * Tracker data for the current order, plus a lighter check of whether an order is active. Order
 * and ActiveOrder both test their status against the same private ACTIVE_STATES list; Item turns
 * one order line into display strings.
 */
package com.quavebex.dominos.io.models.tracker

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

/** Order states from placed to done: started, preparation, oven, quality check, ready, delivery, finalized. */
private val ACTIVE_STATES = listOf("S", "P", "O", "Q", "R", "D")

class Order(
    @Expose @SerializedName("order_status") val orderStatus: String? = null,
    @Expose @SerializedName("order_type") val orderType: String? = null,
    @Expose @SerializedName("items") val items: List<Item>? = null,
    @Expose @SerializedName("delivery_time_remaining") val deliveryTimeRemaining: String? = null,
    @Expose @SerializedName("delivery_time") val deliveryTime: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("total") val total: String? = null,
    @Expose @SerializedName("store") val store: String? = null,
    @Expose @SerializedName("payment_method") val paymentMethod: String? = null,
    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("order_method_title") val orderMethodTitle: String? = null
) {
    // A null status is not in the list, so it reads as not active.
    fun hasActiveOrder(): Boolean = orderStatus in ACTIVE_STATES

    // Only the exact strings "delivery" and "carryout" match, so any other type, or null, makes
    // both isDelivery and isTakeaway false.
    fun isDelivery(): Boolean = orderType == "delivery"

    fun isTakeaway(): Boolean = orderType == "carryout"
}

/** An order line: data[0] is the product, with its size and toppings. */
class Item(
    @Expose @SerializedName("data") val data: List<ItemData> = listOf(),
    @Expose @SerializedName("quantity") val quantity: String? = null,
    @Expose @SerializedName("size") val size: String? = null,
    @Expose @SerializedName("toppings") val toppings: List<String>? = null
) {
    /**
     * Puts an x after the quantity and joins it to the first data name with a space, dropping
     * missing parts: quantity "2" and name "Pepperoni" give "2x Pepperoni", no quantity gives the
     * name alone, and neither gives "".
     */
    fun getTitle(context: Context): String = listOfNotNull(quantity?.let { "${it}x" }, data.firstOrNull()?.name).joinToString(" ")

    fun getSize(context: Context): String = size.orEmpty()

    /**
     * Null toppings give an empty string; otherwise the names are joined with ", ".
     */
    fun getToppings(context: Context): String = toppings.orEmpty().joinToString(", ")
}

class ItemData(@Expose @SerializedName("name") val name: String? = null)

class OrderResponse(@Expose @SerializedName("order") val order: Order? = null) : BaseResponse()

class ActiveOrder(@Expose @SerializedName("order_status") val orderStatus: String? = null) : BaseResponse() {

    /**
     * An error in the response makes it not active, even when the status is in ACTIVE_STATES.
     */
    fun hasActiveOrder(): Boolean = !containsError && orderStatus in ACTIVE_STATES

    fun hasOrderWithError(): Boolean = status == STATUS_TRANSACTION_FAILED

    /**
     * True for any of three signals: the noOrder flag, a missing status, or the STATUS_NO_ORDER
     * value.
     */
    fun hasNoOrder(): Boolean = noOrder || orderStatus == null || orderStatus == STATUS_NO_ORDER
}
