package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.payment.everypay.EverypayViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object EverypayViewModelFactory {
    /**
     * Each scope.get() infers its type from the matching constructor parameter.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        EverypayViewModel(
            scope.get(),
            scope.get(),
        )
}
