/*
 * Maps three loyalty requests, counter, history and referral code, to their endpoints. None of
 * them holds data, so the request type alone picks the call.
 */
package com.quavebex.dominos.io.repositories.loyalty

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class LoyaltyRequest
class LoyaltyCounterRequest : LoyaltyRequest()
class LoyaltyHistoryRequest : LoyaltyRequest()
class ReferralCodeRequest : LoyaltyRequest()

class LoyaltyRepository(private val api: ApiInterface) : BaseRepository<LoyaltyRequest>() {

    override fun call(action: LoyaltyRequest): Single<out Any> = when (action) {
        is LoyaltyCounterRequest -> api.loyaltyCounter()
        is LoyaltyHistoryRequest -> api.loyaltyHistory()
        is ReferralCodeRequest -> api.referralCode()
    }
}
