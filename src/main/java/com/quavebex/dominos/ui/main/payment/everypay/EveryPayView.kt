/*
 * Marker view interface for the EveryPay screen, which declares no callbacks.
 */
package com.quavebex.dominos.ui.main.payment.everypay

import com.quavebex.dominos.ui.base.MvpView

interface EveryPayView : MvpView
