/*
 * Callbacks for the loyalty meter: the counter on success, or an error message.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.meter

import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.ui.base.MvpView

interface LoyaltyMeterView : MvpView {
    fun onLoyaltyCounterError(error: String)
    fun onLoyaltyCounterSuccess(loyaltyCounterResponse: LoyaltyCounterResponse)
}
