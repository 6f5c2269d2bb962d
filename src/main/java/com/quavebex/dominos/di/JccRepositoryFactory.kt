/*
 * Builds a JccRepository for Koin, taking its only dependency, the ApiInterface, from the scope it
 * is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.jcc.JccRepository
import org.koin.core.scope.Scope

object JccRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): JccRepository {
        // Koin resolves the ApiInterface at call time, not when this object loads.
        return JccRepository(
            scope.get<ApiInterface>(),
        )
    }
}
