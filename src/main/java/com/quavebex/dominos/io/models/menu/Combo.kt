/*
 * Models a deal as the server sends it, and lets it pass between screens as a Parcelable together
 * with its steps. Each Step lists the products it offers and records the pick made for it: either
 * a single product or a half-and-half basket line, plus whether it is the extra step. ComboGroup
 * is a Serializable that describes a group of deals.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isSelected and preSelected are the only fields without Gson annotations, but they are still
 * written to the parcel after the three server flags.
 */
data class Combo(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("grou_id") var grouId: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("terms") var terms: String? = null,
    @Expose @SerializedName("image_url") var imageUrl: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("promo") var promo: String? = null,
    @Expose @SerializedName("steps") val steps: List<Step?>? = null,
    @Expose @SerializedName("has_extra_custom_step") val hasExtraCustomStep: Boolean = false,
    @Expose @SerializedName("allow_half") val allowHalf: Boolean = false,
    @Expose @SerializedName("has_info") val hasInfo: Boolean = false,
    var isSelected: Boolean = false,
    var preSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order defines the parcel layout: seven strings, the step list, then five flags as
     * 1 or 0. createFromParcel must read them in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(grouId)
        writeString(title)
        writeString(terms)
        writeString(imageUrl)
        writeString(description)
        writeString(promo)
        writeTypedList(steps)
        writeInt(if (hasExtraCustomStep) 1 else 0)
        writeInt(if (allowHalf) 1 else 0)
        writeInt(if (hasInfo) 1 else 0)
        writeInt(if (isSelected) 1 else 0)
        writeInt(if (preSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Combo> {
        override fun createFromParcel(parcel: Parcel): Combo = with(parcel) {
            Combo(
                readString(), readString(), readString(), readString(), readString(), readString(), readString(),
                createTypedArrayList(Step), readInt() != 0, readInt() != 0, readInt() != 0, readInt() != 0, readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Combo?> = arrayOfNulls(size)
    }
}

class ComboGroup(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("terms") val terms: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("promo") val promo: String? = null
) : java.io.Serializable

/**
 * Only comboProducts is Gson-annotated; the other three fields are vars that travel through the
 * parcel only.
 */
data class Step(
    @Expose @SerializedName("combo_products") val comboProducts: List<Product?>? = null,
    var selectedProduct: Product? = null,
    var halfAndHalfBasketProduct: BasketProduct? = null,
    var isExtraStep: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeTypedList(comboProducts)
        // Nested parcelables are written with their class name so that readParcelable can rebuild
        // them; a null pick is written as null and comes back as null.
        writeParcelable(selectedProduct, flags)
        writeParcelable(halfAndHalfBasketProduct, flags)
        writeInt(if (isExtraStep) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step = with(parcel) {
            // Each readParcelable uses the class loader of the expected type, so that the nested
            // object's CREATOR can be found.
            Step(
                createTypedArrayList(Product),
                readParcelable(Product::class.java.classLoader),
                readParcelable(BasketProduct::class.java.classLoader),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
    }
}
