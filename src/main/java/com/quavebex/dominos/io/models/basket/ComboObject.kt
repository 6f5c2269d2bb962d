package com.quavebex.dominos.io.models.basket

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Combo
import com.quavebex.dominos.io.models.menu.Menu

/** A deal in the basket: its products, one per step. */
class ComboObject(val combo: Combo?) {
    @Expose @SerializedName("combo_id") val comboId: String? = combo?.id
    @JvmField @Expose @SerializedName("quantity") var quantity: String = "1"
    @Expose @SerializedName("products") val basketProducts: MutableList<BasketProduct?>? = mutableListOf()
    @Expose @SerializedName("price") var price: String? = null
    @Expose @SerializedName("old_price") var oldPrice: String? = null
    @Expose @SerializedName("show_old_price") var showOldPrice: Boolean = false

    fun addProduct(product: BasketProduct) {
        basketProducts?.add(product)
    }

    fun getQuantity(): String = quantity

    fun add() {
        quantity = ((quantity.toIntOrNull() ?: 0) + 1).toString()
    }

    /** Takes one off; false, leaving the quantity, when only one is left. */
    fun remove(): Boolean {
        val current = quantity.toIntOrNull() ?: 1
        if (current <= 1) return false
        quantity = (current - 1).toString()
        return true
    }

    /** One line per product: its name and what was chosen for it. */
    fun extraInformation(context: Context, menu: Menu): String =
        basketProducts.orEmpty().filterNotNull().joinToString("\n") { product ->
            listOfNotNull(product.productName, product.extraInformation(context, menu).takeIf { it.isNotEmpty() }).joinToString(": ")
        }
}
