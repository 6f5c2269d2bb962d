/*
 * Creates a CheckoutUserInfoViewModel whose three dependencies Koin looks up by their declared
 * parameter types in the given scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.checkoutUserInfo.CheckoutUserInfoViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CheckoutUserInfoViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        CheckoutUserInfoViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
