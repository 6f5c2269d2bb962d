/*
 * Request body whose single token Gson sends under the access_token key.
 */
package com.quavebex.dominos.io.models.auth

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class SocialSignInRequest(
    @field:Expose @field:SerializedName("access_token") val token: String
)
