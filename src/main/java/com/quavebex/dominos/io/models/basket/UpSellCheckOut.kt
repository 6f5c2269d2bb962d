/*
 * Holds the checkout upsell offer that Gson parses, and lets it cross Android component boundaries
 * as a Parcelable. UpSellCheckOut carries the texts, the offered products, a quantity and a code.
 * UpSellCheckOutProduct is one offered product. SelectedUpSellProduct records the code, quantity
 * and product that were picked, and it is not parcelable.
 */
package com.quavebex.dominos.io.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The checkout upsell offer: taking it applies coupon code to quantity of one of products. */
class UpSellCheckOut(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("button_accept_title") val buttonAcceptTitle: String? = null,
    @Expose @SerializedName("button_decline_title") val buttonDeclineTitle: String? = null,
    @Expose @SerializedName("products") val products: List<UpSellCheckOutProduct>? = null,
    @Expose @SerializedName("quantity") var quantity: String? = null,
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("is_every") val isEvery: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format: createFromParcel reads the same eight values in the
     * same sequence, so adding or moving a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(description)
        writeString(buttonAcceptTitle)
        writeString(buttonDeclineTitle)
        writeTypedList(products)
        writeString(quantity)
        writeString(code)
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        writeInt(if (isEvery) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UpSellCheckOut> {
        override fun createFromParcel(parcel: Parcel): UpSellCheckOut = with(parcel) {
            // The positional arguments follow the write order: four strings, the product list,
            // quantity, code, then the flag.
            UpSellCheckOut(
                readString(), readString(), readString(), readString(),
                createTypedArrayList(UpSellCheckOutProduct), readString(), readString(), readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UpSellCheckOut?> = arrayOfNulls(size)
    }
}

class UpSellCheckOutProduct(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("sped_id") val spedId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes three strings, which createFromParcel below reads back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(image)
        writeString(spedId)
    }

    companion object CREATOR : Parcelable.Creator<UpSellCheckOutProduct> {
        override fun createFromParcel(parcel: Parcel): UpSellCheckOutProduct = with(parcel) {
            UpSellCheckOutProduct(readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<UpSellCheckOutProduct?> = arrayOfNulls(size)
    }
}

class SelectedUpSellProduct(
    var quantity: String? = null,
    var code: String? = null,
    var selectedProduct: UpSellCheckOutProduct? = null
)
