/*
 * Builds a new SignUpViewModel from three dependencies that are resolved in the given Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.auth.signUp.SignUpViewModel
import org.koin.core.scope.Scope

class SignUpViewModelDefinition {
    companion object {
        fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): SignUpViewModel {
            // Each get call takes its type from the matching constructor parameter.
            return SignUpViewModel(scope.get(), scope.get(), scope.get())
        }
    }
}
