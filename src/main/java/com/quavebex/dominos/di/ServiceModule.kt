package com.quavebex.dominos.di

import com.quavebex.dominos.io.interceptors.ApiInterceptor
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.network.google.GoogleApiInterface
import org.koin.core.module.Module
import reactive.Observable

/**
 * Every binding is created lazily on first request, then the same instance is reused for the
 * container's lifetime.
 */
val ServiceModule: Module.() -> Unit = {
    single<ApiInterface>(createdAtStart = false) { ApiInterfaceFactory() }
    single<GoogleApiInterface>(createdAtStart = false) { GoogleApiInterfaceFactory() }
    single<ApiInterceptor>(createdAtStart = false) { ApiInterceptorFactory()}
    single<Observable>(createdAtStart = false) { LocationServiceFactory() }
}
