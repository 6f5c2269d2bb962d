/*
 * Creates a TrackerRepository from the ApiInterface in the Koin scope. Each invocation returns a
 * fresh repository and ignores injection parameters.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.tracker.TrackerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackerRepositoryFactory : (Scope, ParametersHolder) -> TrackerRepository {

    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): TrackerRepository {
        val api = scope.get<ApiInterface>()
        return TrackerRepository(api)
    }
}
