package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable
import serialization.JsonName
import serialization.Serialized

/**
 * Sign-up body; each field is sent under the JSON name in its annotation. writeToParcel and
 * createFromParcel must keep the same field order.
 */
class SignUpRequest(
    @field:Serialized @field:JsonName("first_name") var firstName: String? = null,
    @field:Serialized @field:JsonName("last_name") var lastName: String? = null,
    @field:Serialized @field:JsonName("email") var email: String? = null,
    @field:Serialized @field:JsonName("birth_date") var birthDate: String? = null,
    @field:Serialized @field:JsonName("password") var password: String? = null,
    @field:Serialized @field:JsonName("confirm_password") var confirmPassword: String? = null,
    @field:Serialized @field:JsonName("contact_phone") var contactPhone: String? = null,
    @field:Serialized @field:JsonName("gdpr") var gdpr: Map<String, Boolean>? = null,
    @field:Serialized @field:JsonName("referral_code") var referralCode: String? = null,
    @field:Serialized @field:JsonName("country_code") var countryCode: String = "",
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(birthDate)
        out.writeString(password)
        out.writeString(confirmPassword)
        out.writeString(contactPhone)
        // A 0/1 flag comes first so a null map and an empty map stay distinct. Layout is flag,
        // size, then key/int pairs: {"a": true} becomes 1, 1, "a", 1.
        if (gdpr == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gdpr!!.size)
            gdpr!!.forEach { entry ->
                out.writeString(entry.key)
                out.writeInt(if (entry.value) 1 else 0)
            }
        }
        out.writeString(referralCode)
        // countryCode is non-null and is read back with !!, so a null string in this slot throws.
        out.writeString(countryCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpRequest> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SignUpRequest {
                return SignUpRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // LinkedHashMap keeps entries in the order they were written.
                        val mMap = LinkedHashMap<String?, Boolean>(size)
                        // When size is 0 the range is empty, so the map comes back empty rather
                        // than null.
                        for (i in 1..size) {
                            mMap[parcel.readString()] = parcel.readInt() != 0
                        }
                        mMap as Map<String, Boolean>
                    },
                    parcel.readString(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SignUpRequest?> = arrayOfNulls(size)
        }
    }
}
