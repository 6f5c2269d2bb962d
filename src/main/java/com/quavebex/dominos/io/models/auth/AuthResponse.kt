package com.quavebex.dominos.io.models.auth

import com.quavebex.dominos.io.models._base.BaseResponse

/** Base of the answers of the sign-in, sign-up and consent calls. */
open class AuthResponse : BaseResponse()

class AutoSignInResponse : AuthResponse()

class SignInResponse : AuthResponse()

class SignRenewPasswordResponse : AuthResponse()
