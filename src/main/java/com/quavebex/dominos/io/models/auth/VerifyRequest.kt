package com.quavebex.dominos.io.models.auth

import serialization.JsonName
import serialization.Serialized

/**
 * Body holds only the email, sent as "email", never null.
 */
class VerifyRequest(
    @field:Serialized @field:JsonName("email") val email: String
)
