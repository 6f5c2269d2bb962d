/*
 * Loads store times by store id and address id; StoreCarryOutRequest always sends a null address
 * id.
 */
package com.quavebex.dominos.io.repositories.main

import app.domain.OrderState
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class CarryOutRequest(val storeId: String?, val addressId: String?)
class StoreCarryOutRequest(storeId: String?) : CarryOutRequest(storeId, null)
/**
 * Both ids may be null and are sent as they are.
 */
class AddressCarryOutRequest(storeId: String?, addressId: String?) : CarryOutRequest(storeId, addressId)

/** Store times for carry-out or delivery; a successful answer's times go to the order's store. */
class CarryOutRepository(private val api: ApiInterface, private val orderState: OrderState) : BaseRepository<CarryOutRequest>() {

    /**
     * Times are copied only when isSuccess is true and getStore() returns a store; otherwise the
     * answer is still posted and the order's store is left as it was.
     */
    override fun call(action: CarryOutRequest): Single<out Any> = api.storeTimes(action.storeId, action.addressId)
        .doOnSuccess { if (it.isSuccess) orderState.getStore()?.storesTimes = it.storesTimes }
}
