/*
 * Returns a new RulesViewModel per call; its constructor takes no dependencies from the scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.game.rules.RulesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object RulesViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        RulesViewModel()
}
