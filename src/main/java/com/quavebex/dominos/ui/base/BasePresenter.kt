package com.quavebex.dominos.ui.base

import androidx.lifecycle.Lifecycle

/**
 * What the base screens call on their presenter.
 */
interface BasePresenter {
    fun attachView(view: MvpView, lifecycle: Lifecycle)
    fun detachView()
}
