/*
 * Supplies Koin with a WebRepository built on the ApiInterface, which is resolved from the
 * requesting scope on every invocation.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.web.WebRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebRepositoryFactory : (Scope, ParametersHolder) -> WebRepository {

    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): WebRepository {
        val api = scope.get<ApiInterface>()
        return WebRepository(api)
    }

}
