/*
 * Callbacks the address view model uses to hand over a non-empty list or report an empty one, with
 * empty default bodies.
 */
package com.quavebex.dominos.ui.main.landing.addresses

import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.ui.base.MvpView

interface AddressesView : MvpView {

    fun showAddresses(addresses: List<MyAddress>) {}

    fun showEmptyState() {}
}
