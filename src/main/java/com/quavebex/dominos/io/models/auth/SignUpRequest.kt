/*
 * Holds sign-up form data that Gson sends as a JSON body under snake_case keys, and that can be
 * passed between Android components as a Parcelable. A parcel stores values by position, not by
 * name, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * The consent map is written as a presence flag, then a count, then key and 0/1 pairs.
 */
package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class SignUpRequest(
    @field:Expose @field:SerializedName("first_name") var firstName: String? = null,
    @field:Expose @field:SerializedName("last_name") var lastName: String? = null,
    @field:Expose @field:SerializedName("email") var email: String? = null,
    @field:Expose @field:SerializedName("birth_date") var birthDate: String? = null,
    @field:Expose @field:SerializedName("password") var password: String? = null,
    @field:Expose @field:SerializedName("confirm_password") var confirmPassword: String? = null,
    @field:Expose @field:SerializedName("contact_phone") var contactPhone: String? = null,
    @field:Expose @field:SerializedName("gdpr") var gdpr: MutableMap<String, Boolean>? = null,
    @field:Expose @field:SerializedName("referral_code") var referralCode: String? = null,
    @field:Expose @field:SerializedName("country_code") var countryCode: String = "",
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
        // The leading 0 or 1 tells the reader whether a map follows, so a null map comes back as
        // null rather than as an empty map.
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
        // countryCode is non-null and defaults to an empty string, so the reader can take it with
        // !!. It must stay last, matching the read order.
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
                        // The reader takes size pairs. For example, flag 1 and size 2, then
                        // ("a",1) and ("b",0), rebuild {a=true, b=false} in the written order,
                        // because LinkedHashMap keeps insertion order.
                        val size = parcel.readInt()
                        val mMap = LinkedHashMap<String?, Boolean>(size)
                        for (i in 1..size) {
                            mMap[parcel.readString()] = parcel.readInt() != 0
                        }
                        // The keys were written from a map with non-null String keys, so the cast
                        // back from String? keys holds.
                        mMap as MutableMap<String, Boolean>
                    },
                    parcel.readString(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SignUpRequest?> = arrayOfNulls(size)
        }
    }
}
