/*
 * Constructs a GroupDealsViewModel on each call, resolving its two constructor arguments from the
 * supplied Koin scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.deals.group.GroupDealsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DealsGroupViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        GroupDealsViewModel(
            scope.get(),
            scope.get(),
        )
}
