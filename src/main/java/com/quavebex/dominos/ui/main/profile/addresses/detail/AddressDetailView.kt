/*
 * Callbacks the address detail screen receives for store and Google lookups and for adding or
 * updating an address; every method has an empty default, so implementers override only what they
 * show.
 */
package com.quavebex.dominos.ui.main.profile.addresses.detail

import com.quavebex.dominos.io.models.google.GoogleResponse
import com.quavebex.dominos.io.models.profile.StoreByCoords
import com.quavebex.dominos.ui.base.MvpView

interface AddressDetailView : MvpView {
    fun showStoreByCoords(storeByCoords: StoreByCoords) { }
    fun showGoogleError(error: String) { }
    fun showMessage(error: String) { }
    fun showAddressAdded() { }
    fun showAddressAddError(error: String) { }
    fun showAddressUpdated() { }
    fun showAddressUpdateError(error: String) { }
    fun showGoogleResult(googleResponse: GoogleResponse) { }
}
