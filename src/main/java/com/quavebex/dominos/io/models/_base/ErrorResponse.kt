/*
 * Gson model of a plain error body; ErrorResponseException reads its status and error text.
 */
package com.quavebex.dominos.io.models._base

import com.google.gson.annotations.Expose

open class ErrorResponse (
    @Expose
    val status : String? = null,

    @Expose
    val error : String? = null,

    @Expose
    val field : String? = null,

    @Expose
    val message :String? = null,



    )
