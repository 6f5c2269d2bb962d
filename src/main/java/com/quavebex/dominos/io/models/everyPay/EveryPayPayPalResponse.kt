package com.quavebex.dominos.io.models.everyPay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models.profile.ProfileResponse

/** The Braintree client token and the amount to authorise with PayPal. */
class EveryPayPayPalResponse(
    @Expose @SerializedName("token") val token: String? = null,
    @Expose @SerializedName("price") val price: String? = null
) : ProfileResponse()
