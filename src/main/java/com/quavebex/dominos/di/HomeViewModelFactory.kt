/*
 * Builds HomeBannersViewModel from a Context and the BannersRepository, both fetched from the Koin
 * scope by type.
 */
package com.quavebex.dominos.di

import android.content.Context
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import com.quavebex.dominos.ui.main.home.HomeBannersViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [HomeBannersViewModel] from the scope. */
internal class HomeViewModelFactory : Function2<Scope, ParametersHolder, HomeBannersViewModel> {
  /**
   * Neither lookup uses a qualifier, so each type needs an unqualified definition, or Koin throws
   * when this view model is requested.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): HomeBannersViewModel = HomeBannersViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<BannersRepository>(BannersRepository::class, null, null)
  )

  public companion object {
    public val instance: HomeViewModelFactory = HomeViewModelFactory()
  }
}
