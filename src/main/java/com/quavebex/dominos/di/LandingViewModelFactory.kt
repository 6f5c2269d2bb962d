/*
 * Builds a LandingViewModel from ten dependencies, each fetched from the Koin scope by its
 * constructor parameter type.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.landing.LandingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LandingViewModelFactory {
    /**
     * Resolution fails if any type lacks a scope definition.
     */
    fun create(scope: Scope, params: ParametersHolder) =
        LandingViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
