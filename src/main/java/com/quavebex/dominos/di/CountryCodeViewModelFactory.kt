/*
 * Creates a CountryCodeViewModel from its single dependency, which is looked up in the Koin scope
 * by parameter type.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CountryCodeViewModelFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        CountryCodeViewModel(
            scope.get(),
        )
}
