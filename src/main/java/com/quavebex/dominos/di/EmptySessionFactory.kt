/*
 * Returns a new DefaultSession per call, needing nothing from the Koin scope.
 */
package com.quavebex.dominos.di

import session.DefaultSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object EmptySessionFactory {
    fun create(scope: Scope, params: ParametersHolder) =
        DefaultSession()
}
