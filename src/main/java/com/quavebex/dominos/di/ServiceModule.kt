/*
 * Registers four lazily created singletons with Koin: the main and Google API clients, the
 * ApiInterceptor, and a Boolean Observable from LocationServiceFactory.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.interceptors.ApiInterceptor
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.network.google.GoogleApiInterface
import org.koin.core.module.Module
import io.reactivex.Observable

/**
 * Has Koin's module-declaration shape, Module.() -> Unit, so it can be handed to module() or
 * applied inside a module block.
 */
val ServiceModule: Module.() -> Unit = {
    single<ApiInterface>(createdAtStart = false) { ApiInterfaceFactory()(this, it) }
    single<GoogleApiInterface>(createdAtStart = false) { GoogleApiInterfaceFactory()(this, it) }
    single<ApiInterceptor>(createdAtStart = false) { ApiInterceptorFactory()(this, it) }
    single<Observable<Boolean>>(createdAtStart = false) { LocationServiceFactory()(this, it) }
}
