/*
 * Drives the landing screen by sending requests through eight repositories and turning their
 * results into calls on the attached LandingView. Each load, refresh or req method builds a new
 * request object and passes it, with the application context, to one repository's execute. The
 * matching get...State method returns that repository's state. Two kinds of Observer fields react
 * to it: response observers branch on login flags, errors and payload, and Resource observers
 * drive the progress indicators and failure messages. The profile and active-order observers can
 * start an auto sign-in through signInThen, and onCleared cancels all eight repository states
 * before the base cleanup.
 */
package com.quavebex.dominos.ui.main.landing

import android.content.Context
import android.util.Log

import androidx.lifecycle.Observer

import com.quavebex.dominos.R
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.address.MyAddressesResponse
import com.quavebex.dominos.io.models.address.stores.BaseStoresResponse
import com.quavebex.dominos.io.models.address.stores.StoresResponse
import com.quavebex.dominos.io.models.address.stores.StoresTimeResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.banners.BannersResponse
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.models.tracker.ActiveOrder
import com.quavebex.dominos.io.repositories.addresses.AddressesRepository
import com.quavebex.dominos.io.repositories.addresses.MyAddressesRequest
import com.quavebex.dominos.io.repositories.addresses.stores.StoresByIdRequest
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRefreshRequest
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import com.quavebex.dominos.io.repositories.banners.BannersRequest
import com.quavebex.dominos.io.repositories.main.AddressCarryOutRequest
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest2
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.CarryOutRepository
import com.quavebex.dominos.io.repositories.main.StoreCarryOutRequest
import com.quavebex.dominos.io.repositories.profile.coupon.ClearCouponRequest
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import com.quavebex.dominos.io.repositories.tracker.ActiveOrderRequest
import com.quavebex.dominos.io.repositories.tracker.TrackerRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import app.prefs.AppPreferences
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

/**
 * This is the viewModel class which handles the business logic of the landing screen.
 *
 */
class LandingViewModel(
    context: Context,
    private val authRepo: AuthRepository,
    private val bannerRepo: BannersRepository,
    private val storeRepo: StoresRepository,
    private val myAddressesRepo: AddressesRepository,
    private val carryOutRepo: CarryOutRepository,
    private val couponRepo: CouponRepository,
    private val trakerRepo: TrackerRepository,
    private val shares: AppPreferences,
    private val profileDetailRepo: ProfileDetailRepository)
    : BasePresenter2<LandingView>() {

    /**
     * Every execute call in this class receives this context, and the FAILED branches use it to
     * resolve error strings and the errors_retry fallback.
     */
    private val appContext: Context = context

    /**
     * Only ProfileDetailResponse is handled; any other ProfileResponse subtype matches no branch
     * and nothing happens. When needsAutoLogin is set, signInThen starts an AutoSignInRequest with
     * an empty callback. Otherwise the response is cast to ProfileDetail and shown.
     */
    val profileDetailObserver = Observer<ProfileResponse> { response->
        val view: LandingView? = view

        when(response) {
            is ProfileDetailResponse -> when {
                response.needsAutoLogin -> signInThen {
                }
                else -> view?.showProfile(response as ProfileDetail)
            }
        }
    }

    /**
     * Each call sends a new ProfileDetailRequest; the result comes back through the state returned
     * by getProfileDetail, not through a return value.
     */
    fun reqProfileDetail() {
        val request = ProfileDetailRequest()
        profileDetailRepo.execute(appContext, request)
    }

    fun getProfileDetail() = profileDetailRepo.state

    /**
     * Branch order decides the outcome. needsManualLogin is tested before isSuccess, so a response
     * carrying both flags goes to onLoginRequired. On success the login flag "1" is written to
     * preferences before hideLoading3 is called.
     */
    val autoSignInObserver = Observer<AuthResponse> { response->
        val view: LandingView? = view

        when(response) {
            is AutoSignInResponse -> when {
                response.needsManualLogin -> {
                    view?.onLoginRequired()
                }
                // Post success handling
                response.isSuccess -> {
                    // Store auto sign-in success
                    shares.setLogin("1")

                    // Notify success to view
                    view?.hideLoading3()
                }
                // Post error handling
                response.containsError -> {
                    // Visible error text is passed to the view only if present;
                    // response.function() on the next line runs either way.
                    response.error?.visible?.let { view?.showSuccessMessage(it) }
                    response.function()
                }
                // General error handling
                else -> {
                    // A response that is neither manual-login, success nor error is also treated
                    // as needing a login.
                    view?.onLoginRequired()
                }
            }
        }
    }

    /**
     * LOADING shows both loaders. FAILED and every other status hide progress and call
     * onDataLoaded, and FAILED can also show an error.
     */
    val authStateObserver = Observer<Resource<*>> { resource ->
        val view: LandingView? = view

        when(resource.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading3()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> view?.apply {
                hideProgress()
                onDataLoaded()
                // Because && short-circuits, handleNetworkError runs for every non-null error, and
                // the request type is checked only after it returns false.
                val error = resource.error
                // Errors the common handler does not take care of are shown to the user
                if (error != null && !ErrorUtils.handleNetworkError(error) { hideLoading() }
                        && resource.data is AutoSignInRequest2) {
                    // A message is shown only for AutoSignInRequest2, which only refreshAutoSignIn
                    // sends. Unhandled failures of signInThen's AutoSignInRequest just hide
                    // progress. When ErrorUtils gives no message, the errors_retry string is used.
                    val message = ErrorUtils.getErrorMessage(error, appContext)
                            ?: appContext.resources.getString(R.string.errors_retry)
                    showError(message)
                }
            }
            else -> {
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }
    /**
     * Uses AutoSignInRequest2, the one auth request type whose unhandled failures show an error
     * message in authStateObserver.
     */
    fun refreshAutoSignIn() {
        val request = AutoSignInRequest2()
        authRepo.execute(appContext, request)
    }
    /**
     * The callback is carried inside the AutoSignInRequest. Both sign-in calls share authRepo, so
     * their results reach the same state from getAuthState.
     */
    fun signInThen(function: (() -> Unit)) {
        val request: AutoSignInRequest = AutoSignInRequest(function)
        authRepo.execute(appContext, request)
    }
    fun getAuthState() = authRepo.state

    /**
     * takeIf turns an empty list into null, so a null or empty banner list reaches hideBanners. A
     * non-empty list is copied into a mutable list and given to showAddressList. With no view
     * attached, the when yields Unit, which is non-null, so the elvis branch is skipped and
     * nothing is called.
     */
    val bannersObserver = Observer<BannersResponse> { response ->
        val view: LandingView? = view

        // Populate List
        response.banners
                ?.takeIf { it.isNotEmpty() }
                ?.let { banners ->
                    when(view) {
                        // Given a banner list, show list
                        is LandingView-> view.showAddressList(banners.toMutableList())
                        // No view attached, no action
                        else -> Unit
                    }
        } ?: view?.hideBanners()
    }

    /**
     * Every call sends a fresh BannersRequest; results arrive through getBannersState.
     */
    fun loadBanners() {
        val request: BannersRequest = BannersRequest()
        bannerRepo.execute(appContext, request)
    }

    fun getBannersState() = bannerRepo.state

    /**
     * A manual-login flag sends the user to login and stops. Next, the address whose id equals the
     * saved selected address id is marked and shown. If there is no match or the list is null,
     * control falls through to the first-address fallback below.
     */
    val myAddressesObserver = Observer<MyAddressesResponse> { response ->
        when (response) {
            is MyAddressesResponse -> {
                val view: LandingView? = view
                when {
                    (response.needsManualLogin) -> {
                        view?.onLoginRequired()
                        return@Observer
                    }
                    (response.addresses == null) -> Unit
                    else -> response.addresses
                            ?.find { it?.id == shares.getSelectedAddressId()}
                            ?. let {
                                // The matching item in the response is changed in place before it
                                // reaches the view. For example, with saved id "7" and list ids
                                // "3" and "7", the second address is marked selected and shown.
                                it.isSelected = true
                                view?.showAddressDetails(it)
                                return@Observer
                            }
                }
                // The fallback shows the first entry without marking it selected. A null list, an
                // empty list or a null first entry makes firstOrNull or the safe call yield null,
                // which leads to showEmptyState.
                response.addresses
                        ?.firstOrNull()
                        ?.let {
                            view?.showAddressDetails(it)
                            return@Observer
                        } ?: view?.showEmptyState()
            }
            else -> Unit
        }
    }
    fun refreshMyAddresses() {
        val request: MyAddressesRequest = MyAddressesRequest()
        myAddressesRepo.execute(appContext, request)
    }

    fun getMyAddressesState() = myAddressesRepo.state

    /**
     * For StoresResponse, a non-empty list is shown and a null or empty list causes no view call.
     * Any other BaseStoresResponse has its message shown as info.
     */
    val storesObserver = Observer<BaseStoresResponse> { response ->
        val view: LandingView? = view

        // Populate List
        when (response) {
            is StoresResponse -> response.stores
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        view?.showStoreList(it)
                    }
            else -> view?.showInfoMessage(response.message)
        }
    }
    fun refreshStores() {
        val request: StoresRefreshRequest = StoresRefreshRequest()
        storeRepo.execute(appContext, request)
    }

    fun getStoresState() = storeRepo.state

    /**
     * The request always carries the fixed id string "3", whatever store or address is currently
     * shown.
     */
    fun loadStoresById() {
        val params = "3"
        val request: StoresByIdRequest = StoresByIdRequest(params)
        storeRepo.execute(appContext, request)
    }

    /**
     * Unlike the other state observers, LOADING changes nothing here. On failure, both carry-out
     * request types show the resolved message, falling back to an empty string rather than
     * errors_retry. Failures of any other request type only hide progress.
     */
    val carryOutStateObserver = Observer<Resource<*>> { resource->
        val view: LandingView? = view

        when(resource.status) {
            ResourceStatus.LOADING -> {}
            ResourceStatus.FAILED -> view?.apply {
                hideProgress()
                onDataLoaded()
                val error = resource.error
                if (error != null && !ErrorUtils.handleNetworkError(error) { hideLoading() }) {
                    when (resource.data) {
                        is StoreCarryOutRequest -> {
                            val message = ErrorUtils.getErrorMessage(error, appContext) ?: ""
                            showError(message)
                        }
                        is AddressCarryOutRequest -> {
                            val message = ErrorUtils.getErrorMessage(error, appContext) ?: ""
                            showError(message)
                        }
                    }
                }
            }
            else -> {
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }
    fun loadCarryOutForStore(storeId: String) {
        val request: StoreCarryOutRequest = StoreCarryOutRequest(storeId)
        carryOutRepo.execute(appContext, request)
    }

    /**
     * Shares carryOutRepo with loadCarryOutForStore, so both report through getCarryOutState and
     * carryOutStateObserver.
     */
    fun loadCarryOutForAddress(storeId: String, addressId: String) {
        val request: AddressCarryOutRequest = AddressCarryOutRequest(storeId, addressId)
        carryOutRepo.execute(appContext, request)
    }

    fun getCarryOutState() = carryOutRepo.state

    /**
     * Only StoresTimeResponse is handled. Manual login is checked first, then visible error text
     * is shown as a warning. An error without visible text shows nothing, and only responses
     * without either flag reach showStoreHours.
     */
    val storeTimeObserver = Observer<BaseResponse> { response ->
        val view: LandingView? = view

        when (response) {
            is StoresTimeResponse -> when {
                    (response.needsManualLogin) -> view?.onLoginRequired()
                    (response.containsError) -> response.error?.visible?.let { view?.showWarningMessage(it) }
                    else -> view?.showStoreHours(response)
                }
            else -> Unit
        }
    }

    /**
     * needsAutoLogin is tested first and ignored, so it takes precedence over needsManualLogin.
     * Responses with containsError are also ignored without any message. Only a response passing
     * all three checks reaches showCoupons.
     */
    val couponObserver = Observer<ProfileResponse> { response->
        val view: LandingView? = view

        when(response) {
            is ProfileCouponResponse -> when {
                response.needsAutoLogin -> Unit
                response.needsManualLogin -> {
                    view?.onLoginRequired()
                }
                response.containsError -> Unit
                // Post success handling
                else -> view?.showCoupons(response)
            }
        }
    }
    /**
     * Same progress handling as authStateObserver. A failure message is shown only when the failed
     * request is a ClearCouponRequest that handleNetworkError did not handle.
     */
    val couponStateObserver = Observer<Resource<*>> { resource->
        val view: LandingView? = view

        when(resource.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading3()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> view?.apply {
                hideProgress()
                onDataLoaded()
                val error = resource.error
                if (error != null && !ErrorUtils.handleNetworkError(error) { hideLoading() }
                        && resource.data is ClearCouponRequest) {
                    val message = ErrorUtils.getErrorMessage(error, appContext)
                            ?: appContext.resources.getString(R.string.errors_retry)
                    showError(message)
                    (resource.data as? ProfileResponse)?.error?.visible
                }
            }
            else -> {
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }

    /**
     * The coupon load is sent as a ClearCouponRequest, the type couponStateObserver checks for
     * when it shows failure messages.
     */
    fun reqCoupons() {
        val request: ClearCouponRequest = ClearCouponRequest()
        couponRepo.execute(appContext, request)
    }
    fun getCouponsState() = couponRepo.state

    fun loadActiveOrder() {
        val request = ActiveOrderRequest()
        trakerRepo.execute(appContext, request)
    }
    fun getTrackerState() =
            trakerRepo.state

    /**
     * Same pattern as the other state observers; only failed ActiveOrderRequest instances that
     * handleNetworkError did not handle produce a message.
     */
    val trackerStateObserver = Observer<Resource<*>> { resource->
        val view: LandingView? = view

        when(resource.status) {
            ResourceStatus.LOADING -> {
                view?.showLoading3()
                view?.showProgress()
            }
            ResourceStatus.FAILED -> view?.apply {
                hideProgress()
                onDataLoaded()
                val error = resource.error
                if (error != null && !ErrorUtils.handleNetworkError(error) { hideLoading() }
                        && resource.data is ActiveOrderRequest) {
                    val message = ErrorUtils.getErrorMessage(error, appContext)
                            ?: appContext.resources.getString(R.string.errors_retry)
                    showError(message)
                }
            }
            else -> {
                view?.hideProgress()
                view?.onDataLoaded()
            }
        }
    }
    /**
     * Only ActiveOrder responses are handled, in branch order. needsAutoLogin passes
     * loadActiveOrder as the callback of the sign-in request. Manual login comes next, and
     * containsError is tested before hasActiveOrder, so an order carrying an error shows the error
     * message instead of the order.
     */
    val activeOrderObserver = Observer<BaseResponse> { response->
        val view: LandingView? = view

        when(response) {
            is ActiveOrder -> when {
                response.needsAutoLogin -> signInThen(this::loadActiveOrder)
                response.needsManualLogin -> view?.onLoginRequired()
                response.containsError -> response.error?.visible?.let { view?.showErrorMessage(it) }
                // Post success handling
                response.hasActiveOrder() -> {
                    view?.showActiveOrder()
                }
                response.hasOrderWithError() -> response.error?.visible?.let { view?.showErrorMessage(it) }
                response.hasNoOrder() -> {
                    Log.e("","")
                }
                else ->  Log.e("","")
            }
        }
    }
    /**
     * Each cancel() returns a function that the second pair of parentheses calls at once. All
     * eight repository states are cancelled this way before super.onCleared runs.
     */
    override fun onCleared() {
        getAuthState().cancel()()
        getBannersState().cancel()()
        getMyAddressesState().cancel()()
        getStoresState().cancel()()
        getCarryOutState().cancel()()
        getCouponsState().cancel()()
        getTrackerState().cancel()()
        getProfileDetail().cancel()()

        super.onCleared()
    }
}
