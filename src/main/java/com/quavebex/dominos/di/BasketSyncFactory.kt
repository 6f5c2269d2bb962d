package com.quavebex.dominos.di

import basketsync.BasketSync
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object BasketSyncFactory {
    /**
     * Each argument resolves by its parameter type, without a qualifier.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        BasketSync(
            scope.get(),
            scope.get(),
        )
}
