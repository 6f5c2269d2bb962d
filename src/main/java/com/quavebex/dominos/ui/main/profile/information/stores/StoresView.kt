/*
 * Callbacks for the stores screen, both defaulting to no-ops so implementers override only what
 * they need.
 */
package com.quavebex.dominos.ui.main.profile.information.stores

import com.quavebex.dominos.io.models.address.stores.StoresResponse
import com.quavebex.dominos.ui.base.MvpView

interface StoresView : MvpView {

    fun onStoresLoaded(stores: StoresResponse) {}

    fun onStoresError(error: String) {}
}
