/*
 * Builds StoreMapPresenter from a single Context resolved by type from the Koin scope.
 */
package com.quavebex.dominos.di

import android.content.Context
import com.quavebex.dominos.ui.main.profile.maps.StoreMapPresenter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [StoreMapPresenter] from the scope. */
internal class MapsViewModelFactory : Function2<Scope, ParametersHolder, StoreMapPresenter> {
  /**
   * The presenter takes no repositories, so a Context definition is the only thing this definition
   * requires.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): StoreMapPresenter = StoreMapPresenter(p1.get<Context>(Context::class, null, null))

  public companion object {
    public val instance: MapsViewModelFactory = MapsViewModelFactory()
  }
}
