package com.quavebex.dominos.io.models.auth

import serialization.JsonName
import serialization.Serialized

/**
 * Token is sent as "access_token". The class is not Parcelable.
 */
class SocialSignInRequest(
    @field:Serialized @field:JsonName("access_token") val token: String
)
