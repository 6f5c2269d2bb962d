/*
 * Response holding a type and a token, both non-null, that can be passed as a Parcelable.
 */
package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable

class SocialSignResponse(
    var type: String,
    var token: String,
) : AuthResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.type)
        out.writeString(this.token)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialSignResponse> {

            // Both strings are written non-null, so readString()!! holds. They must be read in the
            // same order, type then token.
            override fun createFromParcel(parcel: Parcel): SocialSignResponse = SocialSignResponse(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<SocialSignResponse?> = arrayOfNulls(size)
        }
    }
}
