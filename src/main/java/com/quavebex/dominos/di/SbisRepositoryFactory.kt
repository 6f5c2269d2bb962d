/*
 * Builds an SbisRepository from the ApiInterface, resolved through the explicitly typed local.
 * Arguments in the ParametersHolder are not read.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.sbis.SbisRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SbisRepositoryFactory: (Scope, ParametersHolder) -> SbisRepository {

    override operator fun invoke(
            scope: Scope,
            u: ParametersHolder
    ): SbisRepository {
        val api: ApiInterface = scope.get()
        return SbisRepository(api)
    }

}
