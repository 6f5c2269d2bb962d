/*
 * Builds a BannersRepository for Koin, taking its only dependency, the ApiInterface, from the
 * scope it is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import org.koin.core.scope.Scope

object BannersRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): BannersRepository {
        // Koin raises an error here if the scope cannot resolve an ApiInterface.
        return BannersRepository(
            scope.get<ApiInterface>(),
        )
    }
}
