/*
 * Holds one dependent basket line as Gson maps it from JSON by the serialized names, and flattens
 * it into an Android Parcel so it can pass between components. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order. Each nullable number or flag is
 * sent as a presence int (0 absent, 1 present) followed by its value, while strings and string
 * lists carry their own null marker.
 */
package com.quavebex.dominos.io.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DependentProduct(
    @SerializedName("offer")
    @Expose
    var offer: List<String?>? = null,
    @SerializedName("old_price")
    @Expose
    val oldPrice: Double? = null,
    @SerializedName("price")
    @Expose
    val price: Double? = null,
    @SerializedName("quantity")
    @Expose
    var quantity: Int? = null,
    @SerializedName("product_name")
    @Expose
    val productName: String? = null,
    @SerializedName("ids")
    @Expose
    val ids: List<String?>? = null,
    @SerializedName("rem_quantity_func")
    @Expose
    val remQuantityFunc: Boolean? = false,
    @SerializedName("rem_remove_func")
    @Expose
    val remRemoveFunc: Boolean? = false,
    @SerializedName("text_color")
    @Expose
    val textColor: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A null list round-trips as null, and on read createStringArrayList gives back an
        // ArrayList.
        writeStringList(offer)
        // Example: oldPrice 4.5 writes 1 then 4.5, while null writes only 0, so the reader must
        // skip the double.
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
        if (quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // quantity is a var, so the compiler cannot smart-cast it after the null check and
            // needs !!. oldPrice and price are vals and cast without it.
            writeInt(quantity!!)
        }
        writeString(productName)
        writeStringList(ids)
        if (remQuantityFunc == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A present flag takes two ints, 1 for presence and then 1 for true or 0 for false, so
            // null, false and true stay distinct after reading.
            writeInt(if (remQuantityFunc) 1 else 0)
        }
        if (remRemoveFunc == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (remRemoveFunc) 1 else 0)
        }
        writeString(textColor)
    }

    companion object CREATOR : Parcelable.Creator<DependentProduct> {
        override fun createFromParcel(parcel: Parcel): DependentProduct =
            with(parcel) {
                // Named arguments are evaluated in the order written, which matches the write
                // order above. Reordering either side misaligns every later field.
                DependentProduct(
                    offer = createStringArrayList(),
                    oldPrice = if (readInt() == 0) null else readDouble(),
                    price = if (readInt() == 0) null else readDouble(),
                    quantity = if (readInt() == 0) null else readInt(),
                    productName = readString(),
                    ids = createStringArrayList(),
                    remQuantityFunc = if (readInt() == 0) null else readInt() != 0,
                    remRemoveFunc = if (readInt() == 0) null else readInt() != 0,
                    textColor = readString()
                )
            }

        override fun newArray(size: Int): Array<DependentProduct?> = arrayOfNulls(size)
    }
}
