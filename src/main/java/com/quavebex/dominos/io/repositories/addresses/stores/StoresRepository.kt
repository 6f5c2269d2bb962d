/*
 * Maps each StoresResult subtype to one store endpoint.
 */
package com.quavebex.dominos.io.repositories.addresses.stores

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class StoresResult
class StoresByIdRequest(val id: String) : StoresResult()
class StoresRefreshRequest : StoresResult()
/**
 * storeId may be null and is passed to api.store as it is.
 */
class StoresRequest(val storeId: String?) : StoresResult()

class StoresRepository(private val api: ApiInterface) : BaseRepository<StoresResult>() {

    /**
     * The when is exhaustive over the sealed class, so a new subtype will not compile until it
     * gets a branch here.
     */
    override fun call(action: StoresResult): Single<out Any> = when (action) {
        is StoresByIdRequest -> api.stores(action.id)
        is StoresRefreshRequest -> api.refreshStores()
        is StoresRequest -> api.store(action.storeId)
    }
}
