/*
 * Loads law content by id through api.law; a null id is passed on unchanged.
 */
package com.quavebex.dominos.io.repositories.web

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

class LawRequest(val id: String?)

class WebRepository(private val api: ApiInterface) : BaseRepository<LawRequest>() {

    override fun call(action: LawRequest): Single<out Any> = api.law(action.id)
}
