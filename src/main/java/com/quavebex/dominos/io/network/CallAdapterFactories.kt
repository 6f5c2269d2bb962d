/*
 * Handles only Single return types: the RxJava2 factory adapts the call, then any HttpException on
 * the resulting Single becomes an ErrorResponseException. Other errors pass through unchanged.
 */
package com.quavebex.dominos.io.network

import com.quavebex.dominos.io.exceptions.ErrorResponseException
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/** Turns an HTTP error of a Single call into an [ErrorResponseException] that reads the server's error body. */
object CallAdapterFactories {

    fun create(): CallAdapter.Factory = object : CallAdapter.Factory() {
        // One delegate per factory built by create; it wraps each Call into a Single.
        private val rx = RxJava2CallAdapterFactory.create()

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null makes Retrofit try the next factory, so other Rx types keep raw
            // HttpExceptions.
            if (getRawType(returnType) != Single::class.java) return null
            @Suppress("UNCHECKED_CAST")
            val adapter = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Single<Any>>
            return object : CallAdapter<Any, Single<Any>> {
                override fun responseType(): Type = adapter.responseType()
                // Only the error path changes; success values and responseType come from the
                // delegate.
                override fun adapt(call: Call<Any>): Single<Any> = adapter.adapt(call)
                    .onErrorResumeNext { Single.error(if (it is HttpException) ErrorResponseException(it) else it) }
            }
        }
    }
}
