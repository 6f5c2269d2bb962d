/*
 * Represents one basket line that Gson serialises and that moves between screens as a Parcelable.
 * The public constructors build it from a menu Product, choosing a spec and toppings, or from two
 * halves. The quantity is kept as a string and changed through add, checkRemove and remove.
 * extraInformation turns the toppings or the halves into display text, taking names from the menu.
 */
package com.quavebex.dominos.io.models.menu

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

/** A basket line: the spec ids (two for half-and-half), the toppings and the quantity. */
class BasketProduct(
    @Expose @SerializedName("quantity") var quantity: String = "1",
    @Expose @SerializedName("ids") val ids: ArrayList<String>? = arrayListOf(),
    @Expose @SerializedName("toppings") val toppings: List<ProductTopping?>? = null,
    @Expose @SerializedName("comments") var comments: String? = null,
    @Expose @SerializedName("product_name") var productName: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("old_price") var oldPrice: String? = null,
    @Expose @SerializedName("new_price") var newPrice: String? = null,
    @Expose @SerializedName("show_old_price") var showOldPrice: Boolean = false,
    var products: List<Product?>? = null
) : Parcelable {

    /**
     * Uses the product's selected spec, or else its default spec (the one flagged default, or else
     * the first one), and by default the product's own toppings.
     */
    constructor(product: Product, toppings: List<ProductTopping?>? = product.productToppings) :
        this(product, product.selectedSpec ?: product.findDefaultSpec(), toppings)

    constructor(product: Product, spec: Spec?, toppings: List<ProductTopping?>?, menu: Menu) : this(product, spec, toppings)

    constructor(product: Product, spec: Spec?, menu: Menu) : this(product, spec, product.productToppings)

    private constructor(product: Product, spec: Spec?, toppings: List<ProductTopping?>?) : this(
        ids = arrayListOf<String>().apply { spec?.id?.let { add(it) } },
        toppings = toppings,
        productName = product.name,
        description = product.description,
        products = listOf(product)
    )

    /** Half-and-half: each half's spec in the size and pan of spec. */
    constructor(first: Product?, second: Product?, spec: Spec?, menu: Menu) : this(
        ids = arrayListOf<String>().apply {
            // For each half, prefers the spec whose pansizeId matches the given spec, or else its
            // first spec. A half with neither adds no id, so ids can hold fewer than two entries.
            listOf(first, second).forEach { half ->
                (half?.specs?.firstOrNull { it?.pansizeId == spec?.pansizeId } ?: half?.specs?.firstOrNull())?.id?.let { add(it) }
            }
        },
        productName = listOfNotNull(first?.name, second?.name).joinToString(" / "),
        products = listOf(first, second)
    )

    val product: Product? get() = products?.firstOrNull()

    fun isHalfAndHalf(): Boolean = (products?.size ?: 0) > 1

    fun isMultipleProduct(): Boolean = (quantity.toIntOrNull() ?: 0) > 1

    fun isPizza(menu: Menu): Boolean = menu.getCategoryByProductId(product?.id)?.isPizzaCategory == true

    /**
     * A non-numeric quantity restarts from 0, so it becomes "1".
     */
    fun add() {
        quantity = ((quantity.toIntOrNull() ?: 0) + 1).toString()
    }

    /** False when only one is left: that line is removed, not decreased. */
    fun checkRemove(): Boolean = (quantity.toIntOrNull() ?: 0) > 1

    /**
     * Never goes below 1, and a non-numeric quantity becomes "1": for example "3" becomes "2", and
     * "1" stays "1".
     */
    fun remove() {
        quantity = ((quantity.toIntOrNull() ?: 1) - 1).coerceAtLeast(1).toString()
    }

    /** The halves' names, or the toppings with their counts, e.g. "Ham, Cheese x2". */
    fun extraInformation(context: Context, menu: Menu, splitByLines: Boolean = false): String {
        val parts = if (isHalfAndHalf()) products.orEmpty().mapNotNull { it?.name } else toppings.orEmpty().mapNotNull { topping ->
            val count = topping?.quantity?.toDoubleOrNull()?.roundToInt() ?: 0
            // The name comes from the first category whose toppings contain the id. A topping
            // absent from the menu, or with a count of 0, is dropped.
            val name = menu.menuCategories.orEmpty().firstNotNullOfOrNull { c -> c?.toppings?.firstOrNull { it?.id == topping?.id }?.name }
            name?.takeIf { count > 0 }?.let { if (count > 1) "$it x$count" else it }
        }
        return parts.joinToString(if (splitByLines) "\n" else ", ")
    }

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel format, and CREATOR reads the same fields in the same sequence;
     * showOldPrice travels as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(quantity)
        writeStringList(ids)
        writeTypedList(toppings)
        writeString(comments)
        writeString(productName)
        writeString(description)
        writeString(oldPrice)
        writeString(newPrice)
        writeInt(if (showOldPrice) 1 else 0)
        writeTypedList(products)
    }

    companion object CREATOR : Parcelable.Creator<BasketProduct> {
        override fun createFromParcel(parcel: Parcel): BasketProduct = with(parcel) {
            // A null quantity from the parcel falls back to "1", because quantity is non-null.
            BasketProduct(
                readString() ?: "1",
                createStringArrayList(),
                createTypedArrayList(ProductTopping.CREATOR),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                createTypedArrayList(Product)
            )
        }

        override fun newArray(size: Int): Array<BasketProduct?> = arrayOfNulls(size)
    }
}
