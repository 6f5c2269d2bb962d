/*
 * Builds the ui.main.loyalty LoyaltyViewModel, distinct from the profile one, resolving all six
 * constructor arguments from the Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.loyalty.LoyaltyViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LoyaltyViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        LoyaltyViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
