/*
 * Callbacks through which the menu presenter delivers the loaded menu, the calculated basket, and
 * an optional in-app message.
 */
package com.quavebex.dominos.ui.main.menu

import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.ui.base.MvpView

interface MenuView : MvpView {
    fun onMenuLoaded(menu: Menu)
    fun onBasketCalculated(calculatedResponse: CalculatedResponse)
    fun showInAppMessage(message: String?)
}
