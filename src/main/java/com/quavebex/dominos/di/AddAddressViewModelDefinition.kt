/*
 * Builds a new AddAddressViewModel, resolving all five of its constructor arguments from the
 * supplied Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.addresses.add.AddAddressViewModel
import org.koin.core.scope.Scope

class AddAddressViewModelDefinition {

    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): AddAddressViewModel {
            // If the scope has no definition for one of these types, Koin throws when it is
            // resolved.
            return AddAddressViewModel(scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get())
        }
    }
}
