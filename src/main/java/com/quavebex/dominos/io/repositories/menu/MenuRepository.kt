/*
 * Loads a store's menu for a delivery method and time, all sent as strings.
 */
package com.quavebex.dominos.io.repositories.menu

import app.domain.OrderState
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class MenuRequest
class MenuLoadRequest(val storeId: String, val deliveryMethod: String, val time: String) : MenuRequest()

/** Loads the menu of a store; the loaded menu becomes the order's menu. */
class MenuRepository(private val api: ApiInterface, private val orderState: OrderState) : BaseRepository<MenuRequest>() {

    /**
     * setMenu runs on every success before the answer is posted, with no check of the answer's
     * content, unlike the store-time and basket repositories.
     */
    override fun call(action: MenuRequest): Single<out Any> = when (action) {
        is MenuLoadRequest -> api.menu(action.storeId, action.deliveryMethod, action.time)
            .doOnSuccess { orderState.setMenu(it) }
    }
}
