/*
 * Models a store from the stores calls, with its order time slots and opening schedule, and passes
 * it between screens through a Parcel. The nullable coordinates go through writeValue so that null
 * survives the round trip. The time slots use StoreTime's own CREATOR, and the schedule is
 * flattened into two string lists and rebuilt on read. distance carries no serialized name and is
 * only shown through getDistanceText.
 */
package com.quavebex.dominos.io.models.address.stores

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

data class Store(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("store_name") val storeName: String? = null,
    @Expose @SerializedName("full_address") val fullAddress: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("stores_times") var storesTimes: List<StoreTime?>? = null,
    @Expose @SerializedName("attention_message") var attentionMessage: String? = null,
    @Expose @SerializedName("schedule") val schedule: Schedule? = null,
    var distance: Float = 0f
) : Parcelable {

    /** The distance in km, e.g. "3.0 km". */
    fun getDistanceText(): String = "$distance km"

    /**
     * Builds the LatLng from the two arguments, not from this store's latitude and longitude.
     */
    fun getLatLnn(lat: Double, lng: Double): LatLng = LatLng(lat, lng)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(storeName)
        writeString(fullAddress)
        // writeValue records the type with the value, so a null Double reads back as null rather
        // than 0.
        writeValue(latitude)
        writeValue(longitude)
        // A null list is written as -1, and createTypedArrayList then returns null.
        writeTypedList(storesTimes)
        writeString(attentionMessage)
        // A null schedule writes two null lists, but createFromParcel always builds a Schedule. A
        // store that had no schedule therefore comes back with a Schedule holding two nulls.
        writeStringList(schedule?.delivery)
        writeStringList(schedule?.carryOut)
        writeFloat(distance)
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store = with(parcel) {
            Store(
                readString(), readString(), readString(),
                readValue(Double::class.java.classLoader) as Double?, readValue(Double::class.java.classLoader) as Double?,
                createTypedArrayList(StoreTime), readString(), Schedule(createStringArrayList(), createStringArrayList()), readFloat()
            )
        }

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }
}

/** Opening hours, one line per day and order type. */
data class Schedule(
    @Expose @SerializedName("delivery") val delivery: List<String>? = null,
    @Expose @SerializedName("carry_out") val carryOut: List<String>? = null
)

/** An order time slot of a store: "NOW" or a time. */
data class StoreTime(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("time") val time: String? = null,
    @Expose @SerializedName("is_closed") val isStoreTimeClosed: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(time)
        // Written as 1 or 0; createFromParcel treats any nonzero int as closed.
        writeInt(if (isStoreTimeClosed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StoreTime> {
        override fun createFromParcel(parcel: Parcel): StoreTime = StoreTime(parcel.readString(), parcel.readString(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<StoreTime?> = arrayOfNulls(size)
    }
}

open class BaseStoresResponse : BaseResponse()

class StoresResponse(@Expose @SerializedName("stores") val stores: MutableList<Store>? = null) : BaseStoresResponse()

/**
 * A store's time slots and attention message sent on their own; both fit Store's mutable
 * storesTimes and attentionMessage.
 */
class StoresTimeResponse(
    @Expose @SerializedName("stores_times") val storesTimes: List<StoreTime?>? = null,
    @Expose @SerializedName("attention_message") val attentionMessage: String? = null
) : BaseResponse()
