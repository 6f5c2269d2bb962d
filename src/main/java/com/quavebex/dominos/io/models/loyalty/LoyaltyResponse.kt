/*
 * Models the replies of the loyalty calls: counters, a points history and a referral code. Each is
 * a subclass of the empty LoyaltyResponse, so any of them can be handled as a base response.
 */
package com.quavebex.dominos.io.models.loyalty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

open class LoyaltyResponse : BaseResponse()

/** Counts as integer strings. */
class LoyaltyCounterResponse(
    @Expose @SerializedName("coupons") val coupons: String? = null,
    @Expose @SerializedName("active_points") val activePoints: String? = null,
    @Expose @SerializedName("friends") val friends: String? = null
) : LoyaltyResponse()

class LoyaltyHistoryResponse(@Expose @SerializedName("history") val history: List<History>? = null) : LoyaltyResponse()

/**
 * One history entry; date and points arrive as strings and are not parsed here.
 */
class History(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("date") val date: String? = null,
    @Expose @SerializedName("points") val points: String? = null
)

class LoyaltyReferralCodeResponse(@Expose @SerializedName("referral_code") val referralCode: String? = null) : LoyaltyResponse()
