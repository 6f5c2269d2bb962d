/*
 * Builds a CarryOutRepository from the ApiInterface and the OrderState resolved from the Koin
 * scope. The object's name does not reflect that type, so find it by its return type.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.main.CarryOutRepository
import app.domain.OrderState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainRepositoryFactory: (Scope, ParametersHolder) -> CarryOutRepository {

    override operator fun invoke(scope: Scope,
                                 u: ParametersHolder): CarryOutRepository {
        val api = scope.get<ApiInterface>()
        val state = scope.get<OrderState>()
        return CarryOutRepository(api, state)
    }
}
