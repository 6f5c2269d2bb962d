/*
 * Creates a MenuRepository that receives the ApiInterface and the OrderState, both resolved from
 * the Koin scope whenever this factory is invoked.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.menu.MenuRepository
import app.domain.OrderState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuRepositoryFactory: (Scope, ParametersHolder) -> MenuRepository {

    override operator fun invoke(scope: Scope,
            u: ParametersHolder): MenuRepository {
        val api = scope.get<ApiInterface>()
        val orderState = scope.get<OrderState>()

        return MenuRepository(api, orderState)
    }
}
