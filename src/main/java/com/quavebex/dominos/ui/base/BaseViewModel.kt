/*
 * Adds nothing to BasePresenter2; subclasses inherit its behaviour unchanged.
 */
package com.quavebex.dominos.ui.base

abstract class BaseViewModel<V : MvpView> : BasePresenter2<V>()
