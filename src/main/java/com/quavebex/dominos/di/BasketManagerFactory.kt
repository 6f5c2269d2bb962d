package com.quavebex.dominos.di

import app.domain.BasketController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object BasketManagerFactory {
    /**
     * Every call constructs a new BasketController; whether it is shared depends on its registration.
     */
    fun create(scope: Scope, params: ParametersHolder) =
        BasketController(
            scope.get(),
            scope.get(),
        )
}
