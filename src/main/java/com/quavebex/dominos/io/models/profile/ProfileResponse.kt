/*
 * Request and answer types for the profile, coupon and content-page calls. Answers extend
 * ProfileResponse and so BaseResponse, while Coupon, Page and the Link types are plain nested JSON
 * values.
 */
package com.quavebex.dominos.io.models.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

/** Base of the answers of the profile calls. */
open class ProfileResponse : BaseResponse()

/** The user's details; the answer of the profile detail call is one. */
open class ProfileDetail(
    @Expose @SerializedName("first_name") var firstName: String? = null,
    @Expose @SerializedName("last_name") var lastName: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("contact_phone") var contactPhone: String? = null,
    @Expose @SerializedName("country_code") var countryCode: String? = null,
    @Expose @SerializedName("birth_date") var birthday: String? = null,
    @Expose @SerializedName("id") var id: String? = null
) : ProfileResponse()

class ProfileDetailResponse : ProfileDetail()

/**
 * The three password fields default to "" rather than null, so they are always written; Gson
 * leaves null fields out by default, which drops the unset nullable fields from the body. gdpr
 * starts as an empty map ready for entries.
 */
class ProfileDetailUpdateRequest(
    @Expose @SerializedName("first_name") var firstName: String? = null,
    @Expose @SerializedName("last_name") var lastName: String? = null,
    @Expose @SerializedName("contact_phone") var contactPhone: String? = null,
    @Expose @SerializedName("country_code") var countryCode: String? = null,
    @Expose @SerializedName("birth_date") var birthday: String? = null,
    @Expose @SerializedName("current_password") var currentPassword: String = "",
    @Expose @SerializedName("password") var password: String = "",
    @Expose @SerializedName("confirm_password") var confirmPassword: String = "",
    @Expose @SerializedName("gdpr") var gdpr: MutableMap<String, Boolean>? = mutableMapOf()
)

class ProfileDetailUpdateResponse : ProfileResponse()

class ProfileDeleteResponse : ProfileResponse()

/** A coupon; two are the same coupon when their codes match. */
data class Coupon(@Expose @SerializedName("code") val code: String? = null) {
    // These body properties sit outside the primary constructor, so equals, hashCode and toString
    // ignore them, and copy() gives them back as null.
    @Expose @SerializedName("description") val description: String? = null
    @Expose @SerializedName("expiration_day") val expirationDay: String? = null
    @Expose @SerializedName("error") val couponError: String? = null
    @Expose @SerializedName("warning") val couponWarning: String? = null
}

/**
 * A null or empty error means no error.
 */
val Coupon.containsError get() = !couponError.isNullOrEmpty()

val Coupon.containsErrorOrWarning get() = containsError || !couponWarning.isNullOrEmpty()

/**
 * A non-empty error wins; otherwise the warning is returned, which may itself be null or empty.
 * With error "" and warning "Expired" the result is "Expired".
 */
val Coupon.errorOrWarning get() = couponError?.takeIf { it.isNotEmpty() } ?: couponWarning

class ProfileCouponResponse(@Expose @SerializedName("coupons") val coupons: List<Coupon>? = null) : ProfileResponse()

/**
 * When built in code, links defaults to a Links whose three links are null.
 */
class PagesResponse(
    @Expose @SerializedName("pages") val pages: List<Page>? = null,
    @Expose @SerializedName("links") val links: Links = Links()
) : ProfileResponse()

class Page(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("content") val content: String? = null
)

class Links(
    @Expose @SerializedName("allergens") val allergens: Link? = null,
    @Expose @SerializedName("more_terms") val moreTerms: Link? = null,
    @Expose @SerializedName("more_faq") val moreFaq: Link? = null
)

class Link(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("link") val link: String? = null
)
