package com.quavebex.dominos.io.models.countryCode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A country with its dialling code, e.g. Greece, "GR", "30", and its flag. */
data class CountryCode(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("country") val country: String? = null,
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("emoji") val emoji: String? = null
)
