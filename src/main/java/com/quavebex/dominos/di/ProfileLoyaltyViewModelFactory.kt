/*
 * Builds the profile.loyalty LoyaltyViewModel, not the ui.main.loyalty one, resolving its five
 * constructor arguments from the Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.loyalty.LoyaltyViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ProfileLoyaltyViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        LoyaltyViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
