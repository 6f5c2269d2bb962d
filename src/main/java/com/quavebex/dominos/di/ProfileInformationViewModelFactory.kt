/*
 * Builds StoresViewModel from a Context and the StoresRepository, both looked up by type in the
 * Koin scope.
 */
package com.quavebex.dominos.di

import android.content.Context
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.ui.main.profile.information.stores.StoresViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [StoresViewModel] from the scope. */
internal class ProfileInformationViewModelFactory : Function2<Scope, ParametersHolder, StoresViewModel> {
  /**
   * MenuViewModelFactory resolves this same StoresRepository definition, so changing how it is
   * defined affects both view models.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): StoresViewModel = StoresViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<StoresRepository>(StoresRepository::class, null, null)
  )

  public companion object {
    public val instance: ProfileInformationViewModelFactory = ProfileInformationViewModelFactory()
  }
}
