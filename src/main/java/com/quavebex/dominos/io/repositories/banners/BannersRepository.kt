/*
 * Each BannersRequest, which holds no data, sends api.banners(); the answer goes unchanged to the
 * inherited state.
 */
package com.quavebex.dominos.io.repositories.banners

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

class BannersRequest

class BannersRepository(private val api: ApiInterface) : BaseRepository<BannersRequest>() {

    override fun call(action: BannersRequest): Single<out Any> = api.banners()
}
