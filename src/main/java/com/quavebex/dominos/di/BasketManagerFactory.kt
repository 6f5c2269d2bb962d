package com.quavebex.dominos.di

import basketmanager.BasketManager
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object BasketManagerFactory {
    /**
     * Every call constructs a new BasketManager; whether it is shared depends on its registration.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        BasketManager(
            scope.get(),
            scope.get(),
        )
}
