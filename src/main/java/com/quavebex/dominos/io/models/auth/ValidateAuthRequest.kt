/*
 * Request body with one nullable hash, which Gson sends under the hash key. As a Parcelable it
 * writes and reads just that one string, so a null hash comes back as null.
 */
package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class ValidateAuthRequest(
    @field:Expose @field:SerializedName("hash") var hash: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.hash)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateAuthRequest> {

            override fun createFromParcel(parcel: Parcel): ValidateAuthRequest = ValidateAuthRequest(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ValidateAuthRequest?> = arrayOfNulls(size)
        }
    }

}
