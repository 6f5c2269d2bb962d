/*
 * Builds the ApiInterceptor in two steps: it creates an API interface from the application
 * context, cookie store and preferences, then passes that interface and the context to
 * provideAuthInterceptor.
 */
package com.quavebex.dominos.di

import cookies.CookieJarStore
import app.prefs.AppPreferences
import com.quavebex.dominos.io.interceptors.ApiInterceptor
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds the [ApiInterceptor] around its own API interface. */
internal class ApiInterceptorFactory : Function2<Scope, ParametersHolder, ApiInterceptor> {
  /**
   * The inner interface comes from a direct call to provideApiInterface and is not resolved from
   * the scope's ApiInterface definition. androidContext() throws if Koin was started without an
   * Android context.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ApiInterceptor = provideAuthInterceptor(
    p1.androidContext(),
    provideApiInterface(
      p1.androidContext(),
      p1.get<CookieJarStore>(CookieJarStore::class, null, null),
      p1.get<AppPreferences>(AppPreferences::class, null, null)
    )
  )

  public companion object {
    public val instance: ApiInterceptorFactory = ApiInterceptorFactory()
  }
}
