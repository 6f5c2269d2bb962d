/*
 * Builds a new ProfileAddressesViewModel whose four constructor arguments are each resolved from
 * the supplied Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.addresses.ProfileAddressesViewModel
import org.koin.core.scope.Scope

class ProfileAddressesViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): ProfileAddressesViewModel {
            // Koin infers the type of each get call from its parameter position.
            return ProfileAddressesViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
