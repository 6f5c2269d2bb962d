package com.quavebex.dominos.di

import basketcache.BasketCache
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object BasketCacheFactory {
    /**
     * Dependencies come from the caller's scope, so scoped instances follow that scope's lifetime.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        BasketCache(
            scope.get(),
            scope.get(),
        )
}
