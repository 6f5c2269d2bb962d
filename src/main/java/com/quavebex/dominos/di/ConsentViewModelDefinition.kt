/*
 * Builds a new ConsentViewModel from three dependencies that are resolved in the given Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.auth.signUp.consent.ConsentViewModel
import org.koin.core.scope.Scope

class ConsentViewModelDefinition {
    companion object {
        fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ConsentViewModel {
            // Each get call takes its type from the constructor parameter it fills.
            return ConsentViewModel(scope.get(), scope.get(), scope.get())
        }
    }
}
