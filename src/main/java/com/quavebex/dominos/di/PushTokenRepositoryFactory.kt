/*
 * Creates a PushRepository, not PushRepository2, from the Koin-resolved ApiInterface. The object
 * implements the function type so Koin can invoke it directly.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.push.PushRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PushTokenRepositoryFactory: (Scope, ParametersHolder) -> PushRepository {

        override operator fun invoke(scope: Scope,
                                     u: ParametersHolder): PushRepository {
                val api = scope.get<ApiInterface>()
                return PushRepository(api)
        }
}
