/*
 * Builds a StoresRepository for Koin, taking its only dependency, the ApiInterface, from the scope
 * it is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import org.koin.core.scope.Scope

object StoresRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): StoresRepository {
        // Each call returns a fresh repository around the scope's ApiInterface.
        return StoresRepository(
            scope.get<ApiInterface>(),
        )
    }
}
