/*
 * Callbacks the addresses presenter calls on its screen; each has an empty default, so
 * implementers override only what they need.
 */
package com.quavebex.dominos.ui.main.profile.addresses

import com.quavebex.dominos.io.models.profile.ProfileAddressesListResponse
import com.quavebex.dominos.ui.base.MvpView

interface ProfileAddressesView : MvpView {

    fun onAddressesLoaded(profileAddresses: ProfileAddressesListResponse) {}

    fun onDeleteSuccess() {}

    fun showMessage(error: String) {}

    fun onDeleteError(error: String) {}
}
