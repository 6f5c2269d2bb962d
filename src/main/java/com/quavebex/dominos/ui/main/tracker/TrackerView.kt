/*
 * Callbacks a tracker screen implements to receive an order or its error; the profile callbacks
 * default to doing nothing.
 */
package com.quavebex.dominos.ui.main.tracker

import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.tracker.Order
import com.quavebex.dominos.ui.base.MvpView

interface TrackerView : MvpView {
    // Tracker
    fun showOrder(order: Order?)
    fun showOrderError(error: String)

    // Profile Detail
    fun showProfile(profileDetail: ProfileDetail) {}
    fun showProfileError(error: String) {}
}
