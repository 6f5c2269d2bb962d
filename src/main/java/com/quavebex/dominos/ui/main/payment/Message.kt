/*
 * Carries the status, code and message strings of an EveryPay result, filled by Gson and nested
 * inside EveryPayForm's parcel.
 */
package com.quavebex.dominos.ui.main.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Message(
    @Expose
    @SerializedName("status")
    private val status: String,

    @Expose
    @SerializedName("code")
    private val code: String,

    @Expose
    @SerializedName("message")
    private val message: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in the order createFromParcel reads them. Changing one side
     * alone shifts every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(code)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = MessageCreator()
    }

    class MessageCreator : Parcelable.Creator<Message> {
        override fun createFromParcel(source: Parcel): Message {
            // Each read is asserted non-null with !!, so a parcel that carries a null string
            // throws here.
            return Message(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
