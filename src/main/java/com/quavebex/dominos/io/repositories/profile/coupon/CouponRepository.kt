/*
 * Each ClearCouponRequest, which holds no data, sends api.coupons(); the answer goes unchanged to
 * the inherited state.
 */
package com.quavebex.dominos.io.repositories.profile.coupon

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import connectivity.ConnectivityStore
import io.reactivex.Single

/** Loads the user's coupons. */
class ClearCouponRequest

class CouponRepository(private val api: ApiInterface, private val connectivityStore: ConnectivityStore) : BaseRepository<ClearCouponRequest>() {

    override fun call(action: ClearCouponRequest): Single<out Any> = api.coupons()
}
