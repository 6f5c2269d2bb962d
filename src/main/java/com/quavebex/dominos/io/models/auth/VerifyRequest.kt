/*
 * Request body sending one non-null email under the email key.
 */
package com.quavebex.dominos.io.models.auth

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class VerifyRequest(
    @field:Expose @field:SerializedName("email") val email: String
)
