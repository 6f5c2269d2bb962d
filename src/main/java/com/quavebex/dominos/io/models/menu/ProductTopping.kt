/*
 * Pairs a topping id with its quantity, both nullable strings from JSON, and writes them to a
 * Parcel as two strings in that order.
 */
package com.quavebex.dominos.io.models.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductTopping(

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("quantity")
    val quantity: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(quantity)
    }

    class Creator : Parcelable.Creator<ProductTopping> {
        override fun createFromParcel(parcel: Parcel): ProductTopping {
            // The arguments read id and then quantity, matching writeToParcel. Swapping either
            // side would silently exchange the two values.
            return ProductTopping(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductTopping?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTopping> = Creator()
    }

}
