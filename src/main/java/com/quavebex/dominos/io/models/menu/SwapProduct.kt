/*
 * A swap offer read from the server's JSON by Gson and carried between components as a Parcel.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An upsell swap of the menu: offered for productIds, it gives productId instead. */
data class SwapProduct(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("button_title") val buttonTitle: String? = null,
    @Expose @SerializedName("img") val img: String? = null,
    @Expose @SerializedName("product_ids") val productIds: List<String?>? = null,
    @Expose @SerializedName("product_id") val productId: String? = null,
    @Expose @SerializedName("topping") val topping: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the nine values in declaration order; createFromParcel passes them positionally to
     * the constructor, so both orders must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(type)
        writeString(title)
        writeString(description)
        writeString(buttonTitle)
        writeString(img)
        // A null productIds is written as a marker that createStringArrayList turns back into
        // null, so null and empty lists stay distinct.
        writeStringList(productIds)
        writeString(productId)
        writeString(topping)
    }

    companion object CREATOR : Parcelable.Creator<SwapProduct> {
        override fun createFromParcel(parcel: Parcel): SwapProduct = with(parcel) {
            SwapProduct(readString(), readString(), readString(), readString(), readString(), readString(), createStringArrayList(), readString(), readString())
        }

        override fun newArray(size: Int): Array<SwapProduct?> = arrayOfNulls(size)
    }
}
