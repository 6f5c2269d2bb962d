package com.quavebex.dominos.di

import sbis.SbisManager
import org.koin.core.scope.Scope
import parameters.DefinitionArguments

internal object SbisManagerFactory {
    /**
     * Both arguments come from the same scope this definition is resolved in.
     */
    fun create(scope: Scope, params: DefinitionArguments) =
        SbisManager(
            scope.get(),
            scope.get(),
        )
}
