/*
 * Request bodies for the sign-in, forgot-password and renew-password calls. The @field: target
 * puts the annotations on the backing fields, where Gson reads them; without it they would land on
 * the constructor parameters and be ignored.
 */
package com.quavebex.dominos.io.models.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignInRequest(
    @field:Expose @field:SerializedName("email") val email: String? = null,
    @field:Expose @field:SerializedName("password") val password: String? = null
)

class ForgotPasswordRequest(@field:Expose @field:SerializedName("email") val email: String? = null)

/** A new password, sent with the temporary one that signed in. */
class RenewPasswordRequest(
    @field:Expose @field:SerializedName("email") val email: String? = null,
    @field:Expose @field:SerializedName("current_password") val currentPassword: String? = null,
    @field:Expose @field:SerializedName("password") val password: String? = null
)
