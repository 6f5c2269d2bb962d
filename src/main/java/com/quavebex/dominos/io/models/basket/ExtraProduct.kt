/*
 * Holds one extra basket product as Gson maps it from JSON and moves it through an Android Parcel.
 * Writing and reading walk the same field order. Each nullable price is preceded by a presence
 * int, and the strings and the offer list use plain null-aware writes.
 */
package com.quavebex.dominos.io.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExtraProduct(
    @SerializedName("offer")
    @Expose
    var offer: List<String?>? = null,
    @SerializedName("old_price")
    @Expose
    val oldPrice: Double? = null,
    @SerializedName("price")
    @Expose
    val price: Double? = null,
    @SerializedName("product_name")
    @Expose
    val productName: String? = null,
    @SerializedName("pansize_name")
    @Expose
    val pansizeName: String? = null,
    @SerializedName("linked_coupon_code")
    @Expose
    val linkedCouponCode: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeStringList(offer)
        // An absent price writes just 0, and a present one writes 1 then the double, so 3.0 gives
        // 1 followed by 3.0.
        if (oldPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(oldPrice)
        }
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(price)
        }
        writeString(productName)
        writeString(pansizeName)
        writeString(linkedCouponCode)
    }

    companion object CREATOR : Parcelable.Creator<ExtraProduct> {
        override fun createFromParcel(parcel: Parcel): ExtraProduct = with(parcel) {
            // Reads in the exact order writeToParcel wrote: offer, oldPrice, price, then the three
            // strings.
            ExtraProduct(
                offer = createStringArrayList(),
                oldPrice = if (readInt() == 0) null else readDouble(),
                price = if (readInt() == 0) null else readDouble(),
                productName = readString(),
                pansizeName = readString(),
                linkedCouponCode = readString(),
            )
        }

        /**
         * Parcel uses this when restoring arrays of this type, and every slot starts null.
         */
        override fun newArray(size: Int): Array<ExtraProduct?> {
            return arrayOfNulls(size)
        }
    }
}
