/*
 * Presenter for the profile base screen, which adds nothing to its base.
 */
package com.quavebex.dominos.ui.main.profile.base

import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class ProfileBaseViewModel : BasePresenter2<MvpView>()
