package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import org.koin.core.scope.Scope

object StoresRepositoryFactory {
    fun create(scope: Scope, params: h7.a_2): StoresRepository {
        // Needs only ApiInterface from the scope; Koin throws when none is bound.
        return StoresRepository(
            scope.get<ApiInterface>(),
        )
    }
}
