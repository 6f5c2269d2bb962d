/*
 * Builds a ProfileAddressRepository for Koin, resolving both of its constructor dependencies from
 * the scope it is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressRepository
import org.koin.core.scope.Scope

object ProfileAddressRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ProfileAddressRepository {
        // Kotlin infers the type of the second get call from the constructor's second parameter,
        // so that type must also be registered in the scope.
        return ProfileAddressRepository(
            scope.get<ApiInterface>(),
            scope.get(),
        )
    }
}
