/*
 * Builds a new SbisManager per call, resolving both constructor arguments from the Koin scope.
 */
package com.quavebex.dominos.di

import sbis.SbisManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SbisManagerFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        SbisManager(
            scope.get(),
            scope.get(),
        )
}
