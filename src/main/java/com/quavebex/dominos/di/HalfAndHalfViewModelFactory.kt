/*
 * Builds HalfAndHalfViewModel from a Context, the basket and auth repositories and AppPreferences,
 * all resolved from the Koin scope by type.
 */
package com.quavebex.dominos.di

import android.content.Context
import app.prefs.AppPreferences
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.main.halfandhalf.HalfAndHalfViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [HalfAndHalfViewModel] from the scope. */
internal class HalfAndHalfViewModelFactory : Function2<Scope, ParametersHolder, HalfAndHalfViewModel> {
  /**
   * Each get names its type explicitly, so this argument list compiles only while it matches the
   * constructor's parameter types. Any type with no definition makes Koin throw when this view
   * model is requested.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): HalfAndHalfViewModel = HalfAndHalfViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<BasketRepository>(BasketRepository::class, null, null),
    p1.get<AuthRepository>(AuthRepository::class, null, null),
    p1.get<AppPreferences>(AppPreferences::class, null, null)
  )

  public companion object {
    public val instance: HalfAndHalfViewModelFactory = HalfAndHalfViewModelFactory()
  }
}
