/*
 * Creates a LoyaltyHistoryViewModel, resolving its three constructor arguments from the Koin
 * scope, matched by each parameter's declared type.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.loyalty.history.LoyaltyHistoryViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LoyaltyHistoryViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        LoyaltyHistoryViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
