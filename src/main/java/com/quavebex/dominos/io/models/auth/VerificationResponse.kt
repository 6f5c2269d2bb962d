/*
 * Response with no state of its own. writeToParcel puts one int in the parcel, and
 * createFromParcel reads it back and discards it before returning a new instance.
 */
package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable

class VerificationResponse : AuthResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerificationResponse> {

            override fun createFromParcel(parcel: Parcel): VerificationResponse {
                parcel.readInt()
                return VerificationResponse()
            }

            override fun newArray(size: Int): Array<VerificationResponse?> = arrayOfNulls(size)
        }
    }
}
