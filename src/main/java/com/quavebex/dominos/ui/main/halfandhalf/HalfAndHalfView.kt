/*
 * One callback that hands a CalculatedResponse to the view.
 */
package com.quavebex.dominos.ui.main.halfandhalf

import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.ui.base.MvpView

interface HalfAndHalfView : MvpView {
    fun showCalculated(response: CalculatedResponse)
}
