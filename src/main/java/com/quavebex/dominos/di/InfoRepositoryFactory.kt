/*
 * Builds a ProfileInfoRepository for Koin from the ApiInterface in the requesting scope. Each
 * invocation constructs a new repository instance.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InfoRepositoryFactory: (Scope, ParametersHolder) -> ProfileInfoRepository {

    override operator fun invoke(scope: Scope,
                                 u: ParametersHolder): ProfileInfoRepository {
        val api = scope.get<ApiInterface>()
        return ProfileInfoRepository(api)
    }
}
