/*
 * Supplies an Observable<Boolean> by calling provideNetworkMonitor on the context from
 * androidContext(), which throws if Koin was started without one.
 */
package com.quavebex.dominos.di

import kotlin.jvm.functions.Function2
import io.reactivex.Observable
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationServiceFactory : Function2<Scope, ParametersHolder, Observable<Boolean>> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Observable<Boolean> = p1.androidContext().provideNetworkMonitor()

  public companion object {
    public val instance: LocationServiceFactory = LocationServiceFactory()
  }
}
