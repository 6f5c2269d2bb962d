/*
 * Constructs an AutoSignInViewModel on each call, resolving its two constructor arguments from the
 * given Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.productGroup.AutoSignInViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ProductGroupViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        AutoSignInViewModel(
            scope.get(),
            scope.get(),
        )
}
