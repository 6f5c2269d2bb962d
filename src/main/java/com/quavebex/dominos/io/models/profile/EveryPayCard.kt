/*
 * Saved-card data for the profile card calls: the card list answer, and requests that name one
 * card by its token.
 */
package com.quavebex.dominos.io.models.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A saved card: the token stands for it in payments. */
class EveryPayCard(
    @Expose @SerializedName("token") val token: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("last_digit") val lastDigit: String? = null,
    var isSelected: Boolean? = false,
    var preSelected: Boolean? = false
)

/**
 * Each card's isSelected and preSelected have no JSON key, so they start as false on every parsed
 * card.
 */
class EveryPayPaymentMethodsResponse(
    @Expose @SerializedName("cards") val cards: List<EveryPayCard>? = null,
    /** The add-card form page the server provides, shown by EveryPay3dsWebViewActivity. */
    @Expose @SerializedName("everypay_data") val everyPayData: String? = null
) : ProfileResponse()

/**
 * token is var, so it can be filled in after the request is made.
 */
class AddEveryPayCardRequest(@Expose @SerializedName("token") var token: String? = null)

class DeleteEveryPayCardRequest(@Expose @SerializedName("token") val token: String? = null)

/**
 * These empty subclasses give each card call its own answer type while sharing the ProfileResponse
 * fields.
 */
class ProfileAddCardResponse : ProfileResponse()

class ProfileDeleteCardResponse : ProfileResponse()
