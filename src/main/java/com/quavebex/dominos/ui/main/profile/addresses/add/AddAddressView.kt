/*
 * Callbacks the add-address screen receives for store lookups, Google results and messages; only
 * showGoogleResult has no default body, so every implementer must override it.
 */
package com.quavebex.dominos.ui.main.profile.addresses.add

import com.quavebex.dominos.io.models.google.GoogleResponse
import com.quavebex.dominos.io.models.profile.StoreByCoords
import com.quavebex.dominos.ui.base.MvpView

interface AddAddressView : MvpView {
    fun showStoreByCoords(storeByCoords: StoreByCoords) { }
    fun showGoogleError(error: String) { }
    fun showMessage(error: String) { }
    fun showGoogleResult(googleResponse: GoogleResponse)
}
