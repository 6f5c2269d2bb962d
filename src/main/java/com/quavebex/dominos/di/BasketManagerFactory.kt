package com.quavebex.dominos.di

import basketmanager.BasketManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object BasketManagerFactory {
    /**
     * Every call constructs a new BasketManager; whether it is shared depends on its registration.
     */
    fun create(scope: Scope, params: ParametersHolder) =
        BasketManager(
            scope.get(),
            scope.get(),
        )
}
