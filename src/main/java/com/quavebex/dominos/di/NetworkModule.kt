/*
 * Wires the app's dependency graph with Koin and builds the HTTP stack for the main backend and
 * the Google API. appModule registers the shared app singletons. The provider functions assemble
 * each client: provideOkHttpClient sets the cookie jar, timeouts and interceptors. Then
 * providesRetrofit or providesGoogleRetrofit binds that client to a base URL, call adapters and a
 * Gson converter before Retrofit creates the typed interface. Both API interfaces draw their
 * cookie jar from the CookieJarStore they are given. provideNetworkMonitor stands apart and
 * exposes connectivity polling as an Rx stream.
 */
package com.quavebex.dominos.di

import analytics.Analytics
import android.content.Context
import android.net.ConnectivityManager
import cache.ContextCache
import navigation.CardsNavigator
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.google.gson.GsonBuilder
import com.quavebex.dominos.controllers.device.AppUpdateController
import com.quavebex.dominos.io.interceptors.ApiInterceptor
import com.quavebex.dominos.io.interceptors.CheckConnectivityInterceptor
import com.quavebex.dominos.io.interceptors.HeadersInterceptor
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.network.CallAdapterFactories
import com.quavebex.dominos.io.network.google.GoogleApiInterface
import connectivity.ConnectivityStore
import cookies.CookieJarStore
import navigation.Navigator
import network.hasNetwork
import network.isNetworkAvailable
import okhttp3.OkHttpClient
import app.domain.BasketController
import app.domain.OrderState
import org.koin.dsl.module
import app.prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import settings.LocalSettings
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.koin.core.module.Module

/**
 * Module of application related classes, i.e.
 * Navigator, App Prefs, Connectivity Store, OrderState and so on.
 */
val appModule = module {
    // Koin builds each single once per container, on first request. Each get() is resolved by the
    // expected parameter type, so BasketController receives whatever instances are registered for
    // its two constructor types.
    single { CookieJarStore(get()) }
    single { Navigator() }
    single { AppPreferences(get()) }
    single { ConnectivityStore() }
    single { OrderState() }
    single { BasketController(get(), get()) }

    single { CardsNavigator() }
    single { Analytics() }
    single { AppUpdateController() }
    single { ContextCache(get()) }
    single { LocalSettings() }
}

val sharedPrefsModule = module {
    SharedPrefsModule.defineSharedPrefs(this)
}

/** AppPreferences is defined once, in appModule, so the helper adds nothing. */
object SharedPrefsModule {
    fun defineSharedPrefs(module: Module) {}
}

val cookieModule = module {
    // This module's definitions come only from ServiceModule, which is handed this module's
    // definition scope.
    ServiceModule(this)
}
val networkModule = module { RepositoryModule(this) }

/**
 * adds the interceptors to the ok-http client builder.
 * the auth interceptor is only added when the flag is set.
 */
private fun OkHttpClient.Builder.addInterceptors(
        context: Context,
        apiInterceptor: ApiInterceptor?,
        createResetAuthRetrofit: Boolean
): OkHttpClient.Builder {
    // OkHttp runs application interceptors in the order they are added. Headers are therefore set
    // first, then the optional auth interceptor runs, and the connectivity check comes last and
    // sees the already prepared request.
    addInterceptor(HeadersInterceptor(context))
    // A non-null interceptor and a true flag are both required. Both providers in this file pass
    // null and false, so their clients never carry the auth interceptor.
    if (apiInterceptor != null && createResetAuthRetrofit) {
        addInterceptor(apiInterceptor)
    }
    addInterceptor(
            CheckConnectivityInterceptor(
                    context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
            )
    )
    return this
}

// leaves the builder unchanged.
private fun OkHttpClient.Builder.optionalConfig(): OkHttpClient.Builder {
    return this
}

/**
 * build ok-http client.
 *
 * @param context                Context
 * @param cookieJar              ClearableCookieJar
 * @param sharedPrefsController  AppPreferences
 * @param apiInterceptor         ApiInterceptor
 * @param createResetAuthRetrofit boolean
 * @return                       OkHttpClient
 */
fun provideOkHttpClient(
        context: Context,
        cookieJar: ClearableCookieJar,
        sharedPrefsController: AppPreferences?,
        apiInterceptor: ApiInterceptor?,
        createResetAuthRetrofit: Boolean
): OkHttpClient {
    // Read and connect timeouts both end at 90 seconds, because the later readTimeout call
    // overrides the earlier one.
    val builder = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .readTimeout(0, TimeUnit.NANOSECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .connectTimeout(90, TimeUnit.SECONDS)
    builder.addInterceptors(context, apiInterceptor, createResetAuthRetrofit)
    return builder.optionalConfig().build()
}

/**
 * Wraps authApi in an ApiInterceptor; provideOkHttpClient attaches it only when
 * createResetAuthRetrofit is true.
 */
fun provideAuthInterceptor(
        context: Context,
        authApi: ApiInterface
): ApiInterceptor {
    return ApiInterceptor(
            context,
            authApi
    )
}

fun OkHttpClient.providesGoogleRetrofit(): Retrofit {
    // The base URL comes from a system property and falls back to the built-in default when the
    // property is unset. Retrofit asks call adapter factories in the order added, so
    // CallAdapterFactories gets first chance at each return type and RxJava2 handles what it
    // declines. The Gson converter maps only fields marked with Expose.
    return Retrofit.Builder()
            .baseUrl(System.getProperty("app.google.url", "https://maps.googleapis.com/"))
            .addCallAdapterFactory(CallAdapterFactories.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(
                    GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()
            ))

            .client(this)
            .build()
}

fun provideGoogleApiInterface(
        context: Context,
        cookieJar: CookieJarStore,
        sharedPrefsController: AppPreferences,
): GoogleApiInterface {
    // Each call builds a new OkHttpClient and Retrofit instance; only the cookie jar from the
    // given CookieJarStore is shared with other clients.
    return provideOkHttpClient(
            context,
            cookieJar.clearableCookieJar,
            sharedPrefsController,
            null,
            false
    ).providesGoogleRetrofit().create(
            GoogleApiInterface::class.java
    )
}

/**
 * provide retrofit api.
 *
 * @receiver OkHttpClient
 * @return   Retrofit
 */
fun OkHttpClient.providesRetrofit(): Retrofit {
    // Configured the same way as the Google Retrofit, except that the base URL is read from its
    // own system property.
    return Retrofit.Builder()
            .baseUrl(System.getProperty("app.api.url", "https://em-api.shop.example"))
            .addCallAdapterFactory(CallAdapterFactories.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(
                    GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()
            ))

            .client(this)
            .build()
}

/**
 * provide api request interface, here with cookie jar and no auth interceptor.
 *
 * @param context             Context
 * @param cookieJar           CookieJarStore
 * @param sharedPrefsController  AppPreferences
 * @return                    ApiInterface
 */
fun provideApiInterface(
    context: Context,
    cookieJar: CookieJarStore,
    sharedPrefsController: AppPreferences
): ApiInterface {
    // As with the Google interface, requests get headers, cookies and the connectivity check but
    // no auth interceptor.
    return provideOkHttpClient(
            context,
            cookieJar.clearableCookieJar,
            sharedPrefsController,
            null,
            false
    ).providesRetrofit().create(
            ApiInterface::class.java
    )
}

/**
 * to check internet status.
 *
 * @return polls every 500 ms until the network is available, then emits hasNetwork().
 */
fun Context.provideNetworkMonitor(): Observable<Boolean> {
    // takeUntil with a predicate forwards the tick that first finds the network and then
    // completes. At least one tick therefore reaches hasNetwork(), arriving after the first 500 ms
    // even when the device is already online. The tick value t itself is ignored.
    return Observable.interval(500, TimeUnit.MILLISECONDS)
            .takeUntil { t ->  isNetworkAvailable(this) }
            .subscribeOn(Schedulers.io())
            .flatMap { hasNetwork() }
}
