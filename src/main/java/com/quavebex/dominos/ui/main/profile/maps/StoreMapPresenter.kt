/*
 * Presenter for the store map screen; it keeps a Context and adds nothing to BasePresenter2.
 */
package com.quavebex.dominos.ui.main.profile.maps

import android.content.Context
import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class StoreMapPresenter( private val context: Context): BasePresenter2<MvpView>()
