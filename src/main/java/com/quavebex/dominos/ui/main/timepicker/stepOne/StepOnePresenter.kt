/*
 * Presenter for the first time picker step, which adds nothing to its base.
 */
package com.quavebex.dominos.ui.main.timepicker.stepOne

import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class StepOnePresenter : BasePresenter2<MvpView>()
