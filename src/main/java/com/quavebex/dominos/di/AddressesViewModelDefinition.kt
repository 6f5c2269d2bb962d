/*
 * Builds a new AddressesViewModel whose four constructor arguments are each resolved from the
 * given Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.landing.addresses.AddressesViewModel
import org.koin.core.scope.Scope

class AddressesViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): AddressesViewModel {
            // The type of each get call is inferred from the constructor parameter it fills.
            return AddressesViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
