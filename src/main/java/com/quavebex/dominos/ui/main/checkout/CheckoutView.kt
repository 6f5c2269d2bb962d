/*
 * Contract a checkout screen implements so its presenter can push results to it: the calculated
 * basket, delivery options, profile detail, created orders, up-sell data, payment errors and
 * messages. Six methods have empty default bodies, so an implementer overrides them only when it
 * reacts to that event, while the rest must be implemented.
 */
package com.quavebex.dominos.ui.main.checkout

import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.models.basket.UpSellCheckOutResponse
import com.quavebex.dominos.io.models.everyPay.EveryPayPayPalResponse
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.ui.base.MvpView

interface CheckoutView : MvpView {
    fun showConsent(consent: ConsentResponse) {

    }
    fun showCalculatedBasket(calculatedResponse: CalculatedResponse)
    fun showPaymentError()
    fun showEmptyBasket() {}
    fun showPaymentMethods(everyPayPaymentMethodsResponse: EveryPayPaymentMethodsResponse) {

    }
    fun showDeliveryOptions(deliveryOptions: List<Invoice>)
    fun showProfileDetail(profileDetail: ProfileDetail)
    /**
     * The message may be null, so implementers need their own fallback text.
     */
    fun showMessage(message: String?)
    fun showOrderCreated(response: CreatedOrder)
    fun showEveryPayPayPal(everyPayPayPalResponse: EveryPayPayPalResponse) {

    }
    /**
     * Takes a nullable message, separate from showPaymentError, which carries none.
     */
    fun showAddressError(message: String?)
    fun showUpSell(upSellApiData: UpSellCheckOutResponse)
    fun onCouponCleared(response: ProfileCouponResponse) {}
    fun onProfileDetailUpdated() {}
    fun showLoading2()
    fun hideLoading2()
}
