/*
 * Callbacks the cards screen receives, each with an empty default so an implementer overrides only
 * what it needs.
 */
package com.quavebex.dominos.ui.main.profile.cards

import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.ui.base.MvpView

interface EveryPayCardsView : MvpView {

    fun onLoadStarted() {}

    fun showCardsError(error: String) {}

    fun onCardsReload() {}

    fun showPaymentMethods(everyPayPaymentMethodsResponse: EveryPayPaymentMethodsResponse) {}

}
