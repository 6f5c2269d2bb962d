/*
 * Marker view contract for the open-e-mail screen, adding nothing to MvpView.
 */
package com.quavebex.dominos.ui.main.auth.forgotPassword.openEmail

import com.quavebex.dominos.ui.base.MvpView

interface OpenEmailView : MvpView
