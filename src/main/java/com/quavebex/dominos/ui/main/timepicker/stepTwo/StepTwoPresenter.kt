/*
 * Presenter for the second time picker step, which adds nothing to its base.
 */
package com.quavebex.dominos.ui.main.timepicker.stepTwo

import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class StepTwoPresenter : BasePresenter2<MvpView>()
