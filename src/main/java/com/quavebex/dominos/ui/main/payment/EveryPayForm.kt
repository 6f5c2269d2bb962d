/*
 * Holds the result the 3DS page sends through the JavaScript bridge. Gson fills it from the JSON
 * keys, and it travels back to the caller as a Parcelable intent extra. Writing and reading the
 * parcel must keep the same field order: response, token, uuid, then an optional message.
 */
package com.quavebex.dominos.ui.main.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EveryPayForm(
    @Expose
    @SerializedName("response")
    private val response: String?,

    @Expose
    @SerializedName("token")
    val token: String?,

    @Expose
    @SerializedName("uuid")
    private val uuid: String?,

    @Expose
    @SerializedName("msg")
    private val msg: Message?

) : Parcelable {

    /**
     * This is an exact match: "success" gives true, while null, "failed" or "Success" give false.
     */
    fun isSuccess(): Boolean {
        return response != null && response == "success"
    }

    fun hasResponse(): Boolean {
        return response != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(token)
        dest.writeString(uuid)

        // A 0 or 1 flag marks whether a Message follows. For a null msg only 0 is written, and the
        // reader returns null without reading any Message fields.
        if (msg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            msg.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EveryPayForm> = EveryPayFormCreator()
    }

    class EveryPayFormCreator : Parcelable.Creator<EveryPayForm> {
        override fun createFromParcel(source: Parcel): EveryPayForm {
            return EveryPayForm(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Message.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<EveryPayForm?> {
            return arrayOfNulls(size)
        }
    }

}
