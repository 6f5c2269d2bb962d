/*
 * Callbacks for the loyalty history: the loaded history, or an error message.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.history

import com.quavebex.dominos.io.models.loyalty.LoyaltyHistoryResponse
import com.quavebex.dominos.ui.base.MvpView

interface LoyaltyHistoryView : MvpView {
    fun onHistoryLoaded(loyaltyHistoryResponse: LoyaltyHistoryResponse)
    fun onError(error: String)
}
