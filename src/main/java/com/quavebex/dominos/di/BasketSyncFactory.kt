/*
 * Builds a new BasketSync per call, resolving both constructor arguments from the Koin scope.
 */
package com.quavebex.dominos.di

import basketsync.BasketSync
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object BasketSyncFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        BasketSync(
            scope.get(),
            scope.get(),
        )
}
