/*
 * Wraps a Retrofit HttpException, parsing its error body with Gson into ErrorResponse at
 * construction; getErrorMessage returns the error text and ignores its context.
 */
package com.quavebex.dominos.io.exceptions

import android.content.Context
import com.google.gson.Gson
import com.quavebex.dominos.io.models._base.ErrorResponse
import logging.ErrorReporter
import retrofit2.HttpException

class ErrorResponseException(exception: HttpException) : HttpException(exception.response()) {

    private var statusResponse: String? = null
    private var messageResponse: String? = null

    init {
        try {
            val gson = Gson()
            val errorResponse = gson.fromJson(response()?.errorBody()?.string(), ErrorResponse::class.java)
            statusResponse = errorResponse.status
            messageResponse = errorResponse.error

        } catch (e: Exception) {
            // A null body makes fromJson return null, so the field access throws here; both fields
            // then stay null.
            ErrorReporter.logger.report(e)
        }
    }

    fun getErrorMessage(context: Context): String? {
        return messageResponse
    }

}
