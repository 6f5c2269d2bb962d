/*
 * Creates an AddressesEmptyViewModel for Koin.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.addresses.empty.AddressesEmptyViewModel
import org.koin.core.scope.Scope

class AddressesEmptyViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): AddressesEmptyViewModel {
            // The constructor needs no dependencies, so the scope is not consulted and each call
            // returns a fresh instance.
            return AddressesEmptyViewModel()
        }
    }
}
