/*
 * Sends the consent string as the case to api.consents, the same endpoint that AuthRepository's
 * CaseAction uses.
 */
package com.quavebex.dominos.io.repositories.profile.consent

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

/** Loads the consent options of one case, e.g. "profile". */
class ConsentUpdateRequest(val consent: String)

class ConsentRepository(private val api: ApiInterface) : BaseRepository<ConsentUpdateRequest>() {

    /**
     * The answer is posted unchanged.
     */
    override fun call(action: ConsentUpdateRequest): Single<out Any> = api.consents(action.consent)
}
