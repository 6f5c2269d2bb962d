package com.quavebex.dominos.io.repositories.tracker

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class TrackerRequest
/** The order the tracker follows. */
class OrderRequest : TrackerRequest()
/** Whether the user has an order in progress. */
class ActiveOrderRequest : TrackerRequest()

class TrackerRepository(private val api: ApiInterface) : BaseRepository<TrackerRequest>() {

    override fun call(action: TrackerRequest): Single<out Any> = when (action) {
        is OrderRequest -> api.currentOrder()
        is ActiveOrderRequest -> api.activeOrder()
    }
}
