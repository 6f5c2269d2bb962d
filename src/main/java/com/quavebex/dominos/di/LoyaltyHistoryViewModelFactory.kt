package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.loyalty.history.LoyaltyHistoryViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object LoyaltyHistoryViewModelFactory {
    /**
     * Three unqualified lookups, each resolved against this scope and its linked parents.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        LoyaltyHistoryViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
