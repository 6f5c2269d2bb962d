/*
 * Each ProfileInfoRequest, which holds no data, sends api.pages(); the answer goes unchanged to
 * the inherited state.
 */
package com.quavebex.dominos.io.repositories.profile.info

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

/** Loads the info pages and links. */
class ProfileInfoRequest

class ProfileInfoRepository(private val api: ApiInterface) : BaseRepository<ProfileInfoRequest>() {

    override fun call(action: ProfileInfoRequest): Single<out Any> = api.pages()
}
