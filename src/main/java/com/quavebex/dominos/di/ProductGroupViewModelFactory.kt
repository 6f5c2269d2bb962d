package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.productGroup.AutoSignInViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object ProductGroupViewModelFactory {
    /**
     * Builds AutoSignInViewModel from the productGroup package using two scope lookups.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        AutoSignInViewModel(
            scope.get(),
            scope.get(),
        )
}
