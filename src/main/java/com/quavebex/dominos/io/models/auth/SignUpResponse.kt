/*
 * Response with no state of its own. Parceling writes one int, and reading consumes that int
 * before building a fresh instance.
 */
package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable

class SignUpResponse : AuthResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value itself is never used; the reader only skips past it.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpResponse> {

            override fun createFromParcel(parcel: Parcel): SignUpResponse {
                parcel.readInt()
                return SignUpResponse()
            }

            override fun newArray(size: Int): Array<SignUpResponse?> = arrayOfNulls(size)
        }
    }
}
