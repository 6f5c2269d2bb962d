/*
 * Produces a GameRepository for Koin by resolving the ApiInterface from the scope. Parameters
 * supplied at injection are ignored.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.game.GameRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GameRepositoryFactory: (Scope, ParametersHolder) -> GameRepository {

    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): GameRepository {
        val api = scope.get<ApiInterface>()
        return GameRepository(api)
    }

}
