/*
 * Builds MenuViewModel from six dependencies resolved by type from the Koin scope: a Context, the
 * menu, basket, auth and stores repositories, and AppPreferences.
 */
package com.quavebex.dominos.di

import android.content.Context
import app.prefs.AppPreferences
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.menu.MenuRepository
import com.quavebex.dominos.ui.main.menu.MenuViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [MenuViewModel] from the scope. */
internal class MenuViewModelFactory : Function2<Scope, ParametersHolder, MenuViewModel> {
  /**
   * With six lookups, this is the largest view-model definition in these files apart from
   * checkout. The lookups run in constructor order, and the first type with no definition throws,
   * so the constructor is never reached with a partial set.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): MenuViewModel = MenuViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<MenuRepository>(MenuRepository::class, null, null),
    p1.get<BasketRepository>(BasketRepository::class, null, null),
    p1.get<AuthRepository>(AuthRepository::class, null, null),
    p1.get<StoresRepository>(StoresRepository::class, null, null),
    p1.get<AppPreferences>(AppPreferences::class, null, null)
  )

  public companion object {
    public val instance: MenuViewModelFactory = MenuViewModelFactory()
  }
}
