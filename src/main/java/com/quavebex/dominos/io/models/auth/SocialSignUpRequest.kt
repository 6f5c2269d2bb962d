/*
 * Holds the token, consent map and referral code for a social sign-up, which Gson sends under
 * snake_case keys and Android can pass between components as a Parcelable. getGdpr builds a
 * consent map from a list of Consent items and returns it without storing it, so callers assign it
 * to gdpr themselves. The consent map is parceled as a presence flag, a count and key-value pairs,
 * the same layout SignUpRequest uses.
 */
package com.quavebex.dominos.io.models.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class SocialSignUpRequest(
    @field:Expose @field:SerializedName("access_token") var accessToken: String? = null,
    @field:Expose @field:SerializedName("gdpr") var gdpr: Map<String, Boolean>? = null,
    @field:Expose @field:SerializedName("referral_code") var referralCode: String? = null
) : Parcelable {

    fun getGdpr(consents: List<Consent?>?): Map<String, Boolean> {
        val mMap = hashMapOf<String, Boolean>()
        consents?.forEach {
            // A null list yields an empty map. A null item maps to false under the key "null", and
            // when items share a checkbox, only the last one's value remains.
            mMap[it?.checkbox.toString()] = it?.ticked == true
        }
        return mMap
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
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
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialSignUpRequest> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SocialSignUpRequest {
                return SocialSignUpRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val mMap = LinkedHashMap<String?, Boolean>(size)
                        for (i in 1..size) {
                            mMap[parcel.readString()] = parcel.readInt() != 0
                        }
                        mMap as Map<String, Boolean>
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SocialSignUpRequest?> = arrayOfNulls(size)
        }
    }
}
