package com.quavebex.dominos.ui.base

import androidx.databinding.ViewDataBinding

/**
 * BaseMvpActivity under the names the sign-in screen uses.
 */
abstract class BaseMvpFragment<B : ViewDataBinding, V : MvpView, T : BasePresenter> :
    BaseMvpActivity<B, V, T>() {
    val appPreferences get() = progressHelper
    val compositeDisposable get() = disposables

    protected fun setupSocialLogin() = subscribeView()
    protected fun onFacebookClick() = attachPresenter()
    protected fun onGoogleClick() = requestActivityResult()
    protected fun onAppleClick() = detachPresenter()

    open fun onSocialLogin(type: String, token: String?) {}

    open fun resetButtonState() = resetSubmitState()

    override fun onSocialSignIn(type: String, token: String?) = onSocialLogin(type, token)
}
