/*
 * Builds an AddressesRepository for Koin, taking its only dependency, the ApiInterface, from the
 * caller's scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.addresses.AddressesRepository
import org.koin.core.scope.Scope

object AddressesRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): AddressesRepository {
        // A new repository is built on every call, and it shares the scope's ApiInterface
        // instance.
        return AddressesRepository(
            scope.get<ApiInterface>(),
        )
    }
}
