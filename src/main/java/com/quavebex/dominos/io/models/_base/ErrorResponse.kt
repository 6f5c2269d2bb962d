package com.quavebex.dominos.io.models._base

import serialization.JsonExposed

/**
 * Shape of an error body; ErrorResponseException reads only status and error.
 */
open class ErrorResponse (
    @JsonExposed
    val status : String? = null,

    @JsonExposed
    val error : String? = null,

    @JsonExposed
    val field : String? = null,

    @JsonExposed
    val message :String? = null,



    )
