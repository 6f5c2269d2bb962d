/*
 * Builds a new ForgotPasswordViewModel from two dependencies that are resolved in the given Koin
 * scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.auth.forgotPassword.ForgotPasswordViewModel
import org.koin.core.scope.Scope

class ForgotPasswordViewModelDefinition {
    companion object {
        fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ForgotPasswordViewModel {
            // If either type has no definition in the scope, Koin throws at this point.
            return ForgotPasswordViewModel(scope.get(), scope.get())
        }
    }
}
