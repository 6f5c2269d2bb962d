/*
 * Creates the GoogleApiInterface through provideGoogleApiInterface, handing it a Context, the
 * CookieJarStore and AppPreferences taken from the Koin scope.
 */
package com.quavebex.dominos.di

import cookies.CookieJarStore
import app.prefs.AppPreferences
import android.content.Context
import com.quavebex.dominos.io.network.google.GoogleApiInterface
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds the [GoogleApiInterface]. */
internal class GoogleApiInterfaceFactory : Function2<Scope, ParametersHolder, GoogleApiInterface> {
  /**
   * ApiInterfaceFactory passes these same three inputs to provideApiInterface, so both network
   * interfaces depend on the same CookieJarStore and AppPreferences definitions.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): GoogleApiInterface = provideGoogleApiInterface(
    p1.get<Context>(Context::class, null, null),
    p1.get<CookieJarStore>(CookieJarStore::class, null, null),
    p1.get<AppPreferences>(AppPreferences::class, null, null)
  )

  public companion object {
    public val instance: GoogleApiInterfaceFactory = GoogleApiInterfaceFactory()
  }
}
