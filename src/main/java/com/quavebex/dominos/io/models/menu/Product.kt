/*
 * Menu product data read from the server's JSON and passed between Android components as a Parcel.
 * Product holds a product's own fields together with its Spec list, Tag flags and ProductTopping
 * list; when a Product is written, its Spec and Tag values go into the same parcel through their
 * own CREATOR objects. Every writeToParcel and its createFromParcel must keep the same order and
 * matching write/read pairs, because a Parcel carries no field names and one shifted value
 * misreads every value after it.
 */
package com.quavebex.dominos.io.models.menu

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Product(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("image_url") var imageUrl: String? = null,
    @Expose @SerializedName("sorting") var sorting: Int = 0,
    @Expose @SerializedName("customizable") var isCustomizable: Boolean = false,
    @Expose @SerializedName("is_my_pizza") val isMyPizza: Boolean = false,
    @Expose @SerializedName("is_half") var isHalf: Boolean = false,
    @Expose @SerializedName("available") var available: Boolean = true,
    @Expose @SerializedName("tag") var tag: Tag? = null,
    @Expose @SerializedName("modification_stamp") var modificationStamp: Long? = null,
    @Expose @SerializedName("specs") val specs: MutableList<Spec?>? = null,
    @Expose @SerializedName("product_toppings") val productToppings: List<ProductTopping?>? = null,
    @Expose @SerializedName("filters") val filters: List<String?>? = null,
    @Expose @SerializedName("max_toppings") val maxToppings: Int? = null,
    @Expose @SerializedName("has_info") val hasInfo: Boolean = false,
    @Expose @SerializedName("show_materials") val showMaterials: Boolean = false,
    var selectedSpec: Spec? = null,
    var preSelected: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {

    /** True once count toppings reach past the product's limit; no limit means never. */
    fun getHasReachedMax(count: Int): Boolean = maxToppings?.let { count > it } ?: false

    /** A copy that carries the chosen toppings as its own. */
    fun copy(selectedToppings: List<Topping?>, inlineToppings: List<Topping?>): Product =
        copy(productToppings = (selectedToppings + inlineToppings).filterNotNull()
            .map { ProductTopping(it.id, it.quantityString) })

    /** The description, or the names of the default toppings when there is none. */
    fun descriptionInfo(context: Context, menu: Menu): String =
        description?.takeIf { it.isNotEmpty() } ?: BasketProduct(this, productToppings).extraInformation(context, menu)

    override fun describeContents(): Int = 0

    /**
     * Writes all twenty properties in declaration order; a new property has to be added at the
     * same point here and in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(description)
        writeString(imageUrl)
        writeInt(sorting)
        // Booleans go out as 1 or 0 and come back as readInt() != 0, so any nonzero int reads as
        // true.
        writeInt(if (isCustomizable) 1 else 0)
        writeInt(if (isMyPizza) 1 else 0)
        writeInt(if (isHalf) 1 else 0)
        writeInt(if (available) 1 else 0)
        writeParcelable(tag, flags)
        // writeValue stores a type tag with the value, so a null stamp comes back as null rather
        // than 0.
        writeValue(modificationStamp)
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty lists stay apart after the round trip.
        writeTypedList(specs)
        writeTypedList(productToppings)
        writeStringList(filters)
        // A null maxToppings survives as null, which getHasReachedMax treats as no limit; with
        // maxToppings 3, a count of 3 gives false and a count of 4 gives true.
        writeValue(maxToppings)
        writeInt(if (hasInfo) 1 else 0)
        writeInt(if (showMaterials) 1 else 0)
        // writeParcelable stores the class name as well, so readParcelable needs a loader that can
        // find Spec; a null selectedSpec comes back null.
        writeParcelable(selectedSpec, flags)
        writeInt(if (preSelected) 1 else 0)
        writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product = with(parcel) {
            // Reads mirror writeToParcel field for field.
            Product(
                id = readString(),
                name = readString(),
                description = readString(),
                imageUrl = readString(),
                sorting = readInt(),
                isCustomizable = readInt() != 0,
                isMyPizza = readInt() != 0,
                isHalf = readInt() != 0,
                available = readInt() != 0,
                tag = readParcelable(Tag::class.java.classLoader),
                modificationStamp = readValue(Long::class.java.classLoader) as Long?,
                specs = createTypedArrayList(Spec),
                productToppings = createTypedArrayList(ProductTopping.CREATOR),
                filters = createStringArrayList(),
                maxToppings = readValue(Int::class.java.classLoader) as Int?,
                hasInfo = readInt() != 0,
                showMaterials = readInt() != 0,
                selectedSpec = readParcelable(Spec::class.java.classLoader),
                preSelected = readInt() != 0,
                isSelected = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}

data class Spec(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("pansize_id") val pansizeId: String? = null,
    @Expose @SerializedName("price") val price: String? = null,
    @Expose @SerializedName("topping_price") val toppingPrice: String? = null,
    @Expose @SerializedName("is_default") val isDefault: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(pansizeId)
        writeString(price)
        writeString(toppingPrice)
        writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Spec> {
        override fun createFromParcel(parcel: Parcel): Spec = with(parcel) {
            // Positional reads follow the constructor order, which is the order writeToParcel
            // wrote them.
            Spec(readString(), readString(), readString(), readString(), readInt() != 0)
        }

        override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
    }
}

data class Tag(
    @Expose @SerializedName("is_new_product") val isNewProduct: Boolean? = null,
    @Expose @SerializedName("is_vegetarian") val isVegetarian: Boolean? = null,
    @Expose @SerializedName("is_spicy") val isSpicy: Boolean? = null,
    @Expose @SerializedName("is_fasting") val isFasting: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // writeValue keeps null, true and false as three separate states; the reads take the four
        // values back in this same order.
        writeValue(isNewProduct)
        writeValue(isVegetarian)
        writeValue(isSpicy)
        writeValue(isFasting)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag = with(parcel) {
            val loader = Boolean::class.java.classLoader
            Tag(readValue(loader) as Boolean?, readValue(loader) as Boolean?, readValue(loader) as Boolean?, readValue(loader) as Boolean?)
        }

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}

/**
 * Not Parcelable. quantityString has no JSON key and starts at "0.0"; Product.copy passes it,
 * together with id, into each ProductTopping.
 */
data class Topping(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("sorting") val sorting: Int = 0,
    @Expose @SerializedName("price") val price: String? = null,
    @Expose @SerializedName("available") val available: Boolean = true,
    var quantityString: String = "0.0"
)
