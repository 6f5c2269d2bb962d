package com.quavebex.dominos.di

import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object CountryCodeViewModelFactory {
    /**
     * A single dependency, resolved from the scope by the parameter's declared type.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        CountryCodeViewModel(
            scope.get(),
        )
}
