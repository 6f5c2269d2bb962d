package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.addresses.empty.AddressesEmptyViewModel
import org.koin.core.scope.Scope

class AddressesEmptyViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: h7.a_2
        ): AddressesEmptyViewModel {
            // Takes no dependencies, so no Koin binding lookups happen for it.
            return AddressesEmptyViewModel()
        }
    }
}
