/*
 * Builds a MyPosRepository for Koin, taking its only dependency, the ApiInterface, from the scope
 * it is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.mypos.MyPosRepository
import org.koin.core.scope.Scope

object MyPosRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): MyPosRepository {
        // Koin raises an error here if the scope cannot resolve an ApiInterface.
        return MyPosRepository(
            scope.get<ApiInterface>(),
        )
    }
}
