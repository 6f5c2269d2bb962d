/*
 * Supplies a PushRepository2 built around the ApiInterface. PushTokenRepositoryFactory builds the
 * distinct PushRepository type.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.push.PushRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PushRepositoryFactory: (Scope, ParametersHolder) -> PushRepository2 {

    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): PushRepository2 {
        val api = scope.get<ApiInterface>()
        return PushRepository2(api)
    }

}
