/*
 * Callbacks the coupons screen implements to show a coupon reply or an error message; both have
 * empty default bodies.
 */
package com.quavebex.dominos.ui.main.profile.coupons

import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.ui.base.MvpView

interface CouponsView : MvpView {
    fun showCouponsError(error: String) {}
    fun showCoupons(profileCouponResponse: ProfileCouponResponse) {}
}
