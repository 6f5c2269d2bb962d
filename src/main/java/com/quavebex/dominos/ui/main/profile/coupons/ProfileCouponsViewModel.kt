/*
 * Turns coupon, profile and sign-in results into calls on the attached CouponsView. fetchCoupons
 * hands a ClearCouponRequest to the coupon repository and returns nothing. Outcomes arrive through
 * the three public Observer fields, and each field forwards to a private handler. Every handler
 * goes through the nullable view, so results that arrive with no view attached are dropped.
 * onCleared cancels both repository states before the base class clears.
 */
package com.quavebex.dominos.ui.main.profile.coupons

import android.content.Context
import androidx.lifecycle.Observer
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.profile.coupon.ClearCouponRequest
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class ProfileCouponsViewModel(
    private val context: Context,
    private val couponRepo: CouponRepository,
    private val authRepo: AuthRepository,
    private val shares: AppPreferences
) : BasePresenter2<CouponsView>() {

    val profileObserver = Observer<ProfileResponse> {
        handleProfileResponse(it)
    }

    val authObserver = Observer<AuthResponse> {
        handleAuthResponse(it)
    }

    /**
     * The two checks are independent, so a response that needs manual login but has no error both
     * prompts login and runs its stored function.
     */
    private fun handleAuthResponse(response: AuthResponse) {
        if (response is AutoSignInResponse) {
            if (response.needsManualLogin)
                view?.onLoginRequired()
            if (!response.containsError)
                response.function()
        }

    }

    /**
     * Only ProfileCouponResponse is handled. Manual login wins over an error, and an error without
     * a visible message shows nothing.
     */
    private fun handleProfileResponse(response: ProfileResponse) {
        if (response is ProfileCouponResponse) {
            if (response.needsManualLogin) {
                view?.onLoginRequired()
            } else if (response.containsError) {
                response.error?.visible?.let {
                    view?.showCouponsError(it)
                }
            } else {
                view?.showCoupons(response)
            }
        }
    }

    val couponObserver = Observer<Resource<*>> {
        handleCouponState(it)
    }

    private fun handleCouponState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> {
                // With no view attached the failure is dropped entirely. With no error, progress
                // is hidden but no message is shown.
                val currentView = view ?: return
                currentView.hideProgress()
                currentView.onDataLoaded()

                val error = resource.error ?: return
                // errors already dealt with by the shared error handling stop here
                if (ErrorUtils.handleNetworkError(error) { currentView.hideLoading() })
                    return

                // Only failures of the request that fetchCoupons sends get a message: the text
                // from ErrorUtils, or the generic retry string when it gives none.
                if (resource.data is ClearCouponRequest)
                {
                    view?.showError(
                        ErrorUtils.getErrorMessage(error, context)
                            ?: context.resources.getString(R.string.errors_retry)
                    )

                    (resource.data as? ProfileResponse)?.error?.visible?.let {
                        view?.showCouponsError(it)
                    }

                } else {
                    currentView.hideProgress()
                    currentView.onDataLoaded()
                }
            }
            else -> {
                // Every status other than LOADING and FAILED just ends the progress display.
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    fun fetchCoupons() {
        couponRepo.execute(context, ClearCouponRequest())
    }

    fun authLoadState() = authRepo.state

    fun couponLoadState() = couponRepo.state

    /**
     * Each state's cancel() returns a function that is invoked at once, and both run before
     * super.onCleared().
     */
    override fun onCleared() {
        couponLoadState().cancel()()
        authLoadState().cancel()()
        super.onCleared()
    }
}
