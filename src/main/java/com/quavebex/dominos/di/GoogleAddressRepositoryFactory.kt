/*
 * Creates a GoogleAddressRepository backed by the GoogleApiInterface, a client separate from the
 * ApiInterface used by the other repository factories here.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.google.GoogleApiInterface
import com.quavebex.dominos.io.repositories.profile.address.google.GoogleAddressRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoogleAddressRepositoryFactory: (Scope, ParametersHolder) -> GoogleAddressRepository {

    override operator fun invoke(scope: Scope,
            u: ParametersHolder): GoogleAddressRepository {
        // The declared local type is what tells scope.get which definition to resolve.
        val api: GoogleApiInterface = scope.get()
        return GoogleAddressRepository(api)
    }
}
