/*
 * BasePresenter2 for a plain MvpView, with no members of its own.
 */
package com.quavebex.dominos.ui.main.game.rules

import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class RulesViewModel : BasePresenter2<MvpView>()
