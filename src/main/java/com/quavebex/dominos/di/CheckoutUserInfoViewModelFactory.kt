package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.checkoutUserInfo.CheckoutUserInfoViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object CheckoutUserInfoViewModelFactory {
    /**
     * Types are inferred per parameter, so reordering constructor parameters needs no edit here.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        CheckoutUserInfoViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
