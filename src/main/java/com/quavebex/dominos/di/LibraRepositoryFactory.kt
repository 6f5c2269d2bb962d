/*
 * Supplies a LibraRepository built on the ApiInterface. The explicit type on the local variable
 * tells scope.get which definition to resolve.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.libra.LibraRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LibraRepositoryFactory: (Scope, ParametersHolder) -> LibraRepository{

    override operator fun invoke(
            scope: Scope,
            u: ParametersHolder
    ): LibraRepository{
        val api: ApiInterface = scope.get()
        return  LibraRepository(api)
    }
}
