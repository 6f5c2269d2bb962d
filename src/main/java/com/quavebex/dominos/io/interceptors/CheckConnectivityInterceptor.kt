/*
 * Interceptor that stops each call before it is sent when isNetworkAvailable reports no
 * connection; otherwise the request proceeds unchanged.
 */
package com.quavebex.dominos.io.interceptors

import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import network.isNetworkAvailable
import java.io.IOException

class CheckConnectivityInterceptor(connMan: ConnectivityManager) : Interceptor {

    private val connectivityManager = connMan

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable(connectivityManager)) {
            throw NoNetworkException()
        }
        return chain.proceed(chain.request())
    }

    /**
     * As an IOException it reaches callers as an ordinary call failure.
     */
    inner class NoNetworkException : IOException()
}
