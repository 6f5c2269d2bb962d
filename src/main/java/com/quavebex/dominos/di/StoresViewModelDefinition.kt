/*
 * Builds a new StoresViewModel whose four constructor arguments are each resolved from the given
 * Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.landing.addresses.stores.StoresViewModel
import org.koin.core.scope.Scope

class StoresViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): StoresViewModel {
            // Koin infers the type of each get call from the constructor parameter it fills.
            return StoresViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
