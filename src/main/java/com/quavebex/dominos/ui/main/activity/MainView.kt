/*
 * Main screen callbacks: one for a created order, one for an error message.
 */
package com.quavebex.dominos.ui.main.activity

import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.ui.base.MvpView

interface MainView : MvpView {
    fun onOrderCreated(order: CreatedOrder)
    fun showErrorMessage(error: String)
}
