/*
 * Constructs an EverypayViewModel, resolving its two constructor arguments from the Koin scope by
 * their parameter types.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.payment.everypay.EverypayViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object EverypayViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        EverypayViewModel(
            scope.get(),
            scope.get(),
        )
}
