/*
 * Presenter for the empty address screen, which adds nothing to its base.
 */
package com.quavebex.dominos.ui.main.profile.addresses.empty

import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class AddressesEmptyViewModel : BasePresenter2<MvpView>()
