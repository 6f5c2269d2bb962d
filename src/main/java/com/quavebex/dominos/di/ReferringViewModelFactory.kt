/*
 * Creates a ReferringViewModel, resolving its three constructor arguments from the supplied Koin
 * scope by their declared types.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.loyalty.referring.ReferringViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ReferringViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        ReferringViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
