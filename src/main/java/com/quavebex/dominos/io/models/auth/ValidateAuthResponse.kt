package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ValidateAuthResponse(
    var validateFunction: () -> Unit = {},
) : AuthResponse() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The callback goes through Java serialization and is cast back to () -> Unit on read; a
        // callback that is not Serializable is written as null and read back as a no-op.
        out.writeSerializable(validateFunction as? Serializable)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateAuthResponse> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ValidateAuthResponse = ValidateAuthResponse(
                parcel.readSerializable() as? () -> Unit ?: {}
            )

            override fun newArray(size: Int): Array<ValidateAuthResponse?> = arrayOfNulls(size)
        }
    }
}
