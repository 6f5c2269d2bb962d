package com.quavebex.dominos.io.interceptors

import android.content.Context
import com.quavebex.dominos.io.network.ApiInterface
import okhttp3.Interceptor
import okhttp3.Response

/** Auth interceptor; no client adds it today (see di/NetworkModule). */
class ApiInterceptor(private val context: Context, private val api: ApiInterface) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
