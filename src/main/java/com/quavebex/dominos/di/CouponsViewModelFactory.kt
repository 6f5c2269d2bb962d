/*
 * Builds the profile coupons view model from a Context, the coupon and auth repositories and
 * AppPreferences, each fetched from the Koin scope by type.
 */
package com.quavebex.dominos.di

import android.content.Context
import app.prefs.AppPreferences
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.ui.main.profile.coupons.ProfileCouponsViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [ProfileCouponsViewModel] from the scope. */
internal class CouponsViewModelFactory : Function2<Scope, ParametersHolder, ProfileCouponsViewModel> {
  /**
   * Arguments are resolved top to bottom in the constructor's order. If any of the four types has
   * no definition, Koin throws and no view model is created.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ProfileCouponsViewModel = ProfileCouponsViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<CouponRepository>(CouponRepository::class, null, null),
    p1.get<AuthRepository>(AuthRepository::class, null, null),
    p1.get<AppPreferences>(AppPreferences::class, null, null)
  )

  public companion object {
    public val instance: CouponsViewModelFactory = CouponsViewModelFactory()
  }
}
