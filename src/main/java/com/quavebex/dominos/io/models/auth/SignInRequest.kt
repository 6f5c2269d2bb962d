package com.quavebex.dominos.io.models.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignInRequest(
    @field:Expose @field:SerializedName("email") val email: String? = null,
    @field:Expose @field:SerializedName("password") val password: String? = null
)

class ForgotPasswordRequest(@field:Expose @field:SerializedName("email") val email: String? = null)
