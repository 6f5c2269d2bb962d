/*
 * Creates a LoyaltyMeterViewModel on every call, fetching its three constructor arguments from the
 * given Koin scope by type.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.loyalty.meter.LoyaltyMeterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LoyaltyMeterViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        LoyaltyMeterViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
