/*
 * Creates a ProfileBaseViewModel for Koin.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.base.ProfileBaseViewModel
import org.koin.core.scope.Scope

class ProfileViewModelDefinition {
    companion object {
        fun create(
            scope: Scope,
            params: org.koin.core.parameter.ParametersHolder
        ): ProfileBaseViewModel {
            // The constructor needs no dependencies, so the scope goes unused and each call
            // returns a fresh instance.
            return ProfileBaseViewModel()
        }
    }
}
