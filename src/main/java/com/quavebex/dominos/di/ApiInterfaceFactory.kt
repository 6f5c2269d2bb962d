/*
 * Creates the ApiInterface by passing a Context, the CookieJarStore and AppPreferences, each
 * resolved from the Koin scope, to provideApiInterface.
 */
package com.quavebex.dominos.di

import cookies.CookieJarStore
import app.prefs.AppPreferences
import android.content.Context
import com.quavebex.dominos.io.network.ApiInterface
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds the [ApiInterface]. */
internal class ApiInterfaceFactory : Function2<Scope, ParametersHolder, ApiInterface> {
  /**
   * The same three inputs feed provideGoogleApiInterface in GoogleApiInterfaceFactory and the
   * interface built inside ApiInterceptorFactory. Here the Context comes from a plain by-type
   * lookup, not from androidContext().
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ApiInterface = provideApiInterface(
    p1.get<Context>(Context::class, null, null),
    p1.get<CookieJarStore>(CookieJarStore::class, null, null),
    p1.get<AppPreferences>(AppPreferences::class, null, null)
  )

  public companion object {
    public val instance: ApiInterfaceFactory = ApiInterfaceFactory()
  }
}
