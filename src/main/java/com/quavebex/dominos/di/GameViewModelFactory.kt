/*
 * Builds a GameViewModel from four dependencies, each resolved from the Koin scope by the type of
 * its constructor parameter.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.game.GameViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object GameViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        GameViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
