/*
 * Assembles a BasketRepository from three Koin-resolved dependencies: the API client, the
 * BasketController and the OrderState, passed in that constructor order.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import app.domain.BasketController
import app.domain.OrderState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasketRepositoryFactory: (Scope, ParametersHolder) -> BasketRepository {

    override operator fun invoke(scope: Scope,
                                 u: ParametersHolder): BasketRepository {
        val api = scope.get<ApiInterface>()
        // Both lookups use the same scope as the API client, so the repository receives whatever
        // instances that scope's definitions return.
        val basketController = scope.get<BasketController>()
        val state = scope.get<OrderState>()
        return BasketRepository(api, basketController, state)
    }
}
