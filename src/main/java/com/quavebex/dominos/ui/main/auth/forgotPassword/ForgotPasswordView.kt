/*
 * Callbacks for the reset view model. onSuccess receives a response without an error, and
 * showError does nothing by default.
 */
package com.quavebex.dominos.ui.main.auth.forgotPassword

import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.ui.base.MvpView

interface ForgotPasswordView: MvpView {
    fun onSuccess(baseResponse: BaseResponse)

    override fun showError(errorMessage: String) {}
}
