/*
 * One callback that hands a CalculatedResponse to the deals view.
 */
package com.quavebex.dominos.ui.main.deals

import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.ui.base.MvpView

interface DealsView : MvpView {
    fun updatePrice(response: CalculatedResponse)
}
