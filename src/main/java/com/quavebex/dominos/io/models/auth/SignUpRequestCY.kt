/*
 * Carries sign-up form data without the consent map and country code that SignUpRequest has. Gson
 * turns it into a JSON body, and Android can pass it as a Parcelable. Every field is a nullable
 * String, so writeToParcel writes all eight in declaration order and createFromParcel reads them
 * back in that same order straight into the constructor. Adding, removing or reordering a field
 * means changing both methods together; otherwise later fields are read into the wrong properties.
 */
package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class SignUpRequestCY(
    @field:Expose @field:SerializedName("first_name") var firstName: String? = null,
    @field:Expose @field:SerializedName("last_name") var lastName: String? = null,
    @field:Expose @field:SerializedName("email") var email: String? = null,
    @field:Expose @field:SerializedName("birth_date") var birthDate: String? = null,
    @field:Expose @field:SerializedName("password") var password: String? = null,
    @field:Expose @field:SerializedName("confirm_password") var confirmPassword: String? = null,
    @field:Expose @field:SerializedName("contact_phone") var contactPhone: String? = null,
    @field:Expose @field:SerializedName("referral_code") var referralCode: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.firstName)
        out.writeString(this.lastName)
        out.writeString(this.email)
        out.writeString(this.birthDate)
        out.writeString(this.password)
        out.writeString(this.confirmPassword)
        out.writeString(this.contactPhone)
        out.writeString(this.referralCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpRequestCY> {

            override fun createFromParcel(parcel: Parcel): SignUpRequestCY {
                // The arguments are positional, so the n-th readString fills the n-th constructor
                // parameter.
                return SignUpRequestCY(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignUpRequestCY?> = arrayOfNulls(size)
        }
    }
}
