/*
 * Builds a DownloadRepository for Koin, taking its only dependency, the ApiInterface, from the
 * scope it is given.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.download.DownloadRepository
import org.koin.core.scope.Scope

object DownloadRepositoryFactory {
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): DownloadRepository {
        // Each call returns a fresh repository around the scope's ApiInterface.
        return DownloadRepository(
            scope.get<ApiInterface>(),
        )
    }
}
