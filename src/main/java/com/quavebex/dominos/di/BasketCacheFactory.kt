/*
 * Builds a new BasketCache, taking both constructor arguments from the given Koin scope by type.
 */
package com.quavebex.dominos.di

import basketcache.BasketCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object BasketCacheFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        BasketCache(
            scope.get(),
            scope.get(),
        )
}
