/*
 * Creates an AdyenCardsRepository from the ApiInterface found in the Koin scope. Because the
 * object is a (Scope, ParametersHolder) function, it can be passed directly as a definition body.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.adyen.cards.AdyenCardsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdyenCardsRepositoryFactory: (Scope, ParametersHolder) -> AdyenCardsRepository {

        override operator fun invoke(scope: Scope,
                u: ParametersHolder): AdyenCardsRepository {
                // scope.get throws if no ApiInterface definition is visible from this scope, so
                // the API module must be loaded first.
                val api = scope.get<ApiInterface>()
                return AdyenCardsRepository(api)
        }
}
