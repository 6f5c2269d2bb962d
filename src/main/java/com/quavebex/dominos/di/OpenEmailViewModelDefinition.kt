/*
 * Builds a new OpenEmailViewModel from two dependencies that are resolved in the given Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.auth.forgotPassword.openEmail.OpenEmailViewModel
import org.koin.core.scope.Scope

class OpenEmailViewModelDefinition {
    companion object {
        fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): OpenEmailViewModel {
            // Each get call takes its type from the constructor parameter it fills.
            return OpenEmailViewModel(scope.get(), scope.get())
        }
    }
}
