/*
 * Callbacks for the referral screen, which loads three things separately: the referral code, the
 * loyalty counter and the loyalty history. Each of the three loads has its own success and error
 * callback, so one can fail while the others still show.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.referring

import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyHistoryResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyReferralCodeResponse
import com.quavebex.dominos.ui.base.MvpView

interface ReferralView : MvpView {
    fun showReferralCode(loyaltyReferralCodeResponse: LoyaltyReferralCodeResponse)
    fun showLoyaltyCounter(loyaltyCounterResponse: LoyaltyCounterResponse)
    fun showLoyaltyHistory(loyaltyHistoryResponse: LoyaltyHistoryResponse)
    fun showReferralCodeError(error: String)
    fun showCounterError(error: String)
    fun showHistoryError(error: String)
}
