/*
 * Response types of the basket calls: pricing, order creation, checkout upsell and invoices, all
 * under BasketResponse. InvoiceResponse turns the server's status name and success flag into an
 * InvoiceStatusType. Callers compare that value with the ADD, EDIT and DELETE constants and then
 * read its success.
 */
package com.quavebex.dominos.io.models.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.menu.DonationOption
import com.quavebex.dominos.io.models.menu.Tips

open class BasketResponse : BaseResponse()

/** The server's pricing of a basket. */
class CalculatedResponse(
    @Expose @SerializedName("basket_total") val basketTotal: Double? = null,
    @Expose @SerializedName("minimum_total") val minimumTotal: Double? = null,
    @Expose @SerializedName("calculated_basket_products") val calculatedBasketProducts: List<CalculatedProduct?>? = null,
    @Expose @SerializedName("combos") val combos: List<CalculatedProduct?>? = null,
    @Expose @SerializedName("extra_products") val extraProducts: MutableList<ExtraProduct>? = mutableListOf(),
    @Expose @SerializedName("dependent_products") val dependentProducts: List<DependentProduct?>? = null,
    @Expose @SerializedName("tips") val tips: Tips? = null,
    @Expose @SerializedName("donations") val donations: List<DonationOption?>? = null
) : BasketResponse()

class CalculatedProduct(
    @Expose @SerializedName("ids") val ids: List<String?>? = null,
    @Expose @SerializedName("current_price") val currentPrice: String? = null
)

class CreatedOrder(@Expose @SerializedName("order_id") val orderId: String? = null) : BasketResponse()

class UpSellCheckOutResponse(@Expose @SerializedName("data") val data: UpSellCheckOut? = null) : BasketResponse()

class InvoiceResponse(
    @Expose @SerializedName("invoices") val invoices: List<Invoice>? = null,
    @Expose @SerializedName("invoice_status") private val invoiceStatusName: String? = null
) : BasketResponse() {

    val invoiceStatus: InvoiceStatusType?
        get() = invoiceStatusName?.let { InvoiceStatusType(it, success == true) }
}

/** What an invoice call did; equal by type, so it matches ADD, EDIT and DELETE whatever its outcome. */
class InvoiceStatusType(val type: String, val success: Boolean = true) {

    override fun equals(other: Any?) = other is InvoiceStatusType && other.type == type

    /**
     * hashCode uses type only, matching equals, so statuses that differ only in success land on
     * the same key in a map or set.
     */
    override fun hashCode() = type.hashCode()

    companion object {
        // The success of true on these constants plays no part in comparisons.
        val ADD = InvoiceStatusType("ADD")
        val EDIT = InvoiceStatusType("EDIT")
        val DELETE = InvoiceStatusType("DELETE")
    }
}
