/*
 * Landing screen callbacks covering banners, addresses, stores and their hours, four kinds of
 * message, coupons, profile, active order and a loading indicator.
 */
package com.quavebex.dominos.ui.main.landing

import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.address.stores.StoresTimeResponse
import com.quavebex.dominos.io.models.banners.Banner
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.ui.base.MvpView

/**
 * Every callback has an empty default, so implementers override only what they handle.
 */
interface LandingView : MvpView {

    /**
     * The parameter is a list of banners.
     */
    fun showAddressList(banners: MutableList<Banner>) {}

    fun hideBanners() {}

    fun showAddressDetails(myAddress: MyAddress) {}

    fun showEmptyState() {}

    fun showStoreList(stores: MutableList<Store>) {}

    fun showStoreHours(response: StoresTimeResponse) {}

    /**
     * This is the only message callback that accepts null.
     */
    fun showInfoMessage(message: String?) {}

    fun showWarningMessage(error: String) {}

    fun showErrorMessage(error: String) {}

    fun showSuccessMessage(errorMessage: String) {}

    fun showCoupons(profileCouponResponse: ProfileCouponResponse) {}

    fun showProfile(profileDetail: ProfileDetail) {}

    fun showActiveOrder() {}

    fun showLoading3() {}

    fun hideLoading3() {}
}
