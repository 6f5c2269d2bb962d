/*
 * Builds a new ProfileDetailViewModel whose five constructor arguments are each resolved from the
 * given Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.details.ProfileDetailViewModel
import org.koin.core.scope.Scope

class ProfileDetailsViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): ProfileDetailViewModel {
            // Each get call takes its type from the constructor parameter it fills.
            return ProfileDetailViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        }
    }
}
