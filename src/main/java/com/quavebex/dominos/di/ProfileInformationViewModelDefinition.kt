/*
 * Builds a new ProfileInfoViewModel whose four constructor arguments are each resolved from the
 * supplied Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.information.ProfileInfoViewModel
import org.koin.core.scope.Scope

class ProfileInformationViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): ProfileInfoViewModel {
            // Koin infers the type of each get call from its parameter slot.
            return ProfileInfoViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
