/*
 * Two callbacks default to no-ops; onNoOp must be implemented.
 */
package com.quavebex.dominos.ui.main.checkoutUserInfo

import com.quavebex.dominos.ui.base.MvpView

interface CheckoutUserInfoView : MvpView {
    fun showUpdateError(error: String) {}
    fun onProfileUpdated() {}
    fun onNoOp()
}
