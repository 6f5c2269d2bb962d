/*
 * Builds a new MainViewModel whose five constructor arguments are each resolved from the given
 * Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.activity.MainViewModel
import org.koin.core.scope.Scope

class ActivityViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): MainViewModel {
            // Koin infers the type of each get call from the constructor parameter it fills.
            return MainViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
