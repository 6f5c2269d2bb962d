/*
 * Builds TrackerViewModel from a Context and the auth, tracker and profile detail repositories,
 * each resolved by type from the Koin scope.
 */
package com.quavebex.dominos.di

import android.content.Context
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.tracker.TrackerRepository
import com.quavebex.dominos.ui.main.tracker.TrackerViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [TrackerViewModel] from the scope. */
internal class TrackerViewModelFactory : Function2<Scope, ParametersHolder, TrackerViewModel> {
  /**
   * Lookups follow the constructor's order: Context, auth, tracker, then profile detail. The
   * profile detail repository definition is also resolved by the checkout presenter, and any
   * missing type throws before construction.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): TrackerViewModel = TrackerViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<AuthRepository>(AuthRepository::class, null, null),
    p1.get<TrackerRepository>(TrackerRepository::class, null, null),
    p1.get<ProfileDetailRepository>(ProfileDetailRepository::class, null, null)
  )

  public companion object {
    public val instance: TrackerViewModelFactory = TrackerViewModelFactory()
  }
}
