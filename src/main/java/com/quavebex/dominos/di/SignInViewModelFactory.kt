/*
 * Creates a SignInViewModel on each call, resolving its three constructor arguments from the given
 * Koin scope by type.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.auth.signIn.SignInViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SignInViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        SignInViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
