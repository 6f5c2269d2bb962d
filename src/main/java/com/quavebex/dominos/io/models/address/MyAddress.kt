/*
 * Holds a user's saved delivery address as decoded by Gson and passes it between screens as a
 * Parcelable. writeToParcel and createFromParcel must keep the same order, because a Parcel is
 * read back by position: eight strings, then the selection flag as an int. isSelected carries no
 * serialized name and starts as false.
 */
package com.quavebex.dominos.io.models.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

/** A delivery address of the user, with the store that delivers to it. */
data class MyAddress(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("store_id") val storeId: String? = null,
    @Expose @SerializedName("full_address_name") val fullAddressName: String? = null,
    @Expose @SerializedName("friendly_name") val friendlyName: String? = null,
    @Expose @SerializedName("store_name") val storeName: String? = null,
    @Expose @SerializedName("phone") var phone: String? = null,
    @Expose @SerializedName("country_code") var countryCode: String? = null,
    @Expose @SerializedName("delivery_comments") var deliveryComments: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(storeId)
        writeString(fullAddressName)
        writeString(friendlyName)
        writeString(storeName)
        writeString(phone)
        writeString(countryCode)
        writeString(deliveryComments)
        // The flag is written as 1 or 0, and any nonzero int reads back as true.
        writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MyAddress> {
        override fun createFromParcel(parcel: Parcel): MyAddress = with(parcel) {
            // The arguments follow the write order above; moving one read shifts every later field
            // into the wrong property.
            MyAddress(readString(), readString(), readString(), readString(), readString(), readString(), readString(), readString(), readInt() != 0)
        }

        override fun newArray(size: Int): Array<MyAddress?> = arrayOfNulls(size)
    }
}

/**
 * Both the list and its entries may be null, so readers must filter.
 */
class MyAddressesResponse(@Expose @SerializedName("addresses") val addresses: List<MyAddress?>? = null) : BaseResponse()
