/*
 * Creates a ConsentRepository for Koin and hands it the ApiInterface resolved from the scope. The
 * ParametersHolder argument is not used.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConsentRepositoryFactory : (Scope, ParametersHolder) -> ConsentRepository {

    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): ConsentRepository {
        val api = scope.get<ApiInterface>()
        return ConsentRepository(api)
    }

}
