/*
 * Builds a new VerificationViewModel from two dependencies that are resolved in the given Koin
 * scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.auth.signUp.verification.VerificationViewModel
import org.koin.core.scope.Scope

class VerificationViewModelDefinition{
    companion object {
        fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): VerificationViewModel {
            // Each get call takes its type from the matching constructor parameter.
            return VerificationViewModel(scope.get(), scope.get())
        }
    }
}
