/*
 * Builds the profile CardRepository for Koin from the ApiInterface in the scope. It is a separate
 * type from the AdyenCardsRepository produced by AdyenCardsRepositoryFactory.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.profile.card.CardRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileCardRepositoryFactory: (Scope, ParametersHolder) -> CardRepository {

    override operator fun invoke(scope: Scope,
                                 u: ParametersHolder): CardRepository {
        val api = scope.get<ApiInterface>()
        return CardRepository(api)
    }

}
