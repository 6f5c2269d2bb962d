/*
 * Builds a ProfileDetailRepository for Koin, resolving both of its constructor dependencies from
 * the scope it is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import org.koin.core.scope.Scope

object ProfileDetailRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ProfileDetailRepository {
        // The second dependency's type comes from the constructor's second parameter, and Koin
        // raises an error if the scope lacks it.
        return ProfileDetailRepository(
            scope.get<ApiInterface>(),
            scope.get(),
        )
    }
}
