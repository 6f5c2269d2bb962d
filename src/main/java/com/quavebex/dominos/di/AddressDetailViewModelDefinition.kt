/*
 * Builds a new AddressDetailViewModel from four dependencies looked up in the given Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.addresses.detail.AddressDetailViewModel
import org.koin.core.scope.Scope

class AddressDetailViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): AddressDetailViewModel {
            // Each get call takes its type from the matching constructor parameter.
            return AddressDetailViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
