package com.quavebex.dominos.ui.base

import androidx.lifecycle.Lifecycle

/**
 * What the base screens call on their presenter; attach, detach and release are the same steps
 * under the names the activity and the bottom sheet use.
 */
interface BasePresenter {
    fun attachView(view: MvpView, lifecycle: Lifecycle)
    fun detachView()
    fun attach(view: MvpView, lifecycle: Lifecycle) = attachView(view, lifecycle)
    fun detach() = detachView()
    fun release() = detachView()
}
