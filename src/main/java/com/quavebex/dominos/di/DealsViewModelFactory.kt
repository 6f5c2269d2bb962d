/*
 * Builds DealsViewModel from a Context, the basket and auth repositories and AppPreferences, each
 * looked up in the Koin scope by type with no qualifier.
 */
package com.quavebex.dominos.di

import android.content.Context
import app.prefs.AppPreferences
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.main.deals.DealsViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [DealsViewModel] from the scope. */
internal class DealsViewModelFactory : Function2<Scope, ParametersHolder, DealsViewModel> {
  /**
   * The lookups run in argument order, so the first absent type is the one reported. The same four
   * types also feed the product and half-and-half view models.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): DealsViewModel = DealsViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<BasketRepository>(BasketRepository::class, null, null),
    p1.get<AuthRepository>(AuthRepository::class, null, null),
    p1.get<AppPreferences>(AppPreferences::class, null, null)
  )

  public companion object {
    public val instance: DealsViewModelFactory = DealsViewModelFactory()
  }
}
