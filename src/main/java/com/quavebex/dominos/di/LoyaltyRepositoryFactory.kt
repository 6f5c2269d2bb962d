/*
 * Builds a LoyaltyRepository for Koin, taking its only dependency, the ApiInterface, from the
 * scope it is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRepository
import org.koin.core.scope.Scope

object LoyaltyRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): LoyaltyRepository {
        // A new repository is built on every call, and it shares the scope's ApiInterface
        // instance.
        return LoyaltyRepository(
            scope.get<ApiInterface>(),
        )
    }
}
