/*
 * Despite the object's name, it returns an AuthRepository built from the ApiInterface in the Koin
 * scope. Injection parameters are not used.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.main.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainLocalRepositoryFactory: (Scope, ParametersHolder) -> AuthRepository {

        override operator fun invoke(scope: Scope,
                u: ParametersHolder): AuthRepository {
                val api = scope.get<ApiInterface>()
                return AuthRepository(api)
        }
}
