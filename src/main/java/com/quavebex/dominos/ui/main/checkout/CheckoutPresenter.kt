/*
 * Drives the checkout screen by sending request objects to the basket, auth, profile, coupon,
 * card, invoice and consent repositories, then turning what they report back into calls on a
 * CheckoutView. Each action method wraps its arguments in a request and calls execute with the
 * context. Results arrive later through the public Observer fields. Some observers match typed
 * responses, and others read Resource status to start or end loading and to handle failures. An
 * auth failure that ErrorUtils handles re-sends the request through ensureAuthenticated, whose
 * callback authResult runs once a sign-in reply comes back clean. Every view access uses a safe
 * cast to CheckoutView, so each callback does nothing when no such view is attached, and onCleared
 * cancels the repository states.
 */
package com.quavebex.dominos.ui.main.checkout

import android.content.Context

import androidx.lifecycle.Observer

import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.BasketResponse
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.CreatedOrder
import com.quavebex.dominos.io.models.basket.InvoiceResponse
import com.quavebex.dominos.io.models.basket.UpSellCheckOutResponse
import com.quavebex.dominos.io.models.everyPay.EveryPayPayPalResponse
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.EveryPayPaymentMethodsResponse
import com.quavebex.dominos.io.models.profile.ProfileAddCardResponse
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories.adyen.cards.AdyenCardsRepository
import com.quavebex.dominos.io.repositories.basket.AddBasketRequest
import com.quavebex.dominos.io.repositories.basket.AddToBasketRequest
import com.quavebex.dominos.io.repositories.basket.BasketCheckoutRequest
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.basket.ReplaceBasketRequest
import com.quavebex.dominos.io.repositories.invoices.InvoiceRepository
import com.quavebex.dominos.io.repositories.invoices.LoadInvoicesRequest
import com.quavebex.dominos.io.repositories.jcc.JccRepository
import com.quavebex.dominos.io.repositories.libra.LibraRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.mypos.MyPosRepository
import com.quavebex.dominos.io.repositories.profile.card.AddCardRequest
import com.quavebex.dominos.io.repositories.profile.card.DeleteCardsRequest
import com.quavebex.dominos.io.repositories.profile.card.CardRepository
import com.quavebex.dominos.io.repositories.profile.card.FetchEveryPayCardsRequest
import com.quavebex.dominos.io.repositories.profile.card.FetchPayPalTokenRequest
import com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository
import com.quavebex.dominos.io.repositories.profile.consent.ConsentUpdateRequest
import com.quavebex.dominos.io.repositories.profile.coupon.ClearCouponRequest
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailUpdateAction
import com.quavebex.dominos.io.repositories.sbis.SbisRepository
import com.quavebex.dominos.ui.base.BaseViewModel
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

/**
 * All fields are vals, so the presenter keeps no mutable state of its own; the repository getters
 * below are computed and read the repository's state afresh on each access.
 */
class CheckoutPresenter(
    private val context: Context,
    private val basketRepo: BasketRepository,
    private val authRepo: AuthRepository,
    private val profileDetailRepo: ProfileDetailRepository,
    private val couponRepo: CouponRepository,
    private val adyenCardsRepo: AdyenCardsRepository,
    private val everyPayCardsRepo: CardRepository,
    private val sbisRepo: SbisRepository,
    private val invoicesRepo: InvoiceRepository,
    private val profileConsentRepo: ConsentRepository,
    private val libra: LibraRepository,
    private val jccRepo: JccRepository,
    private val myPosRepo: MyPosRepository
) : BaseViewModel<CheckoutView>() {

    /**
     * Computed on each read, so it always returns authRepo's current state; onCleared cancels
     * through this getter.
     */
    val authRepoState get() = authRepo.state

    /**
     * Only AutoSignInResponse is acted on, and any other AuthResponse is ignored. A response that
     * has an error but no manual-login flag is dropped without telling the view.
     */
    val authResult = Observer<AuthResponse> { response ->
        when (response) {
            is AutoSignInResponse -> {
                // needsManualLogin is checked first, so a response with that flag set never runs
                // its function, even when containsError is false. Only a clean reply runs the
                // function carried by the request that ensureAuthenticated built, which is how the
                // retries queued by the failure observers resume.
                when {
                    response.needsManualLogin -> (view as? CheckoutView)?.onLoginRequired()
                    !response.containsError -> response.function.invoke()
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both basketRepoState and basketRepoStatus read the same basketRepo.state, and onCleared
     * cancels through each of them.
     */
    val basketRepoState get() = basketRepo.state
    val basketRepoStatus get() = basketRepo.state

    /**
     * Two basket response types are handled here; any other BasketResponse, such as the upsell
     * response matched in upSellResult, falls through to the empty branch.
     */
    val basketResult = Observer<BasketResponse> { response ->
        val view = view as? CheckoutView
        when (response) {
            is CalculatedResponse -> {
                // Manual login takes priority. If only needsAutoLogin is set, nothing is shown, so
                // the calculated basket reaches the view only when neither login flag is set.
                when {
                    response.needsManualLogin -> view?.onLoginRequired()
                    !response.needsAutoLogin -> view?.showCalculatedBasket(response)
                    else -> {
                    }
                }
            }
            is CreatedOrder -> {
                // For a failed order, mustCall picks the channel: true goes to showMessage, false
                // to showAddressError. If error or its visible text is null, neither is called and
                // the view gets no feedback for that order.
                when {
                    response.containsError -> {
                        when {
                            response.mustCall -> response.error?.visible?.let {
                                view?.showMessage(it)
                            }
                            else -> response.error?.visible?.let {
                                view?.showAddressError(it)
                            }
                        }
                    }
                    else -> view?.showOrderCreated(response)
                }
            }
            else -> {
            }
        }
    }

    val basketState = Observer<Resource<*>> { resource ->
        when (resource.status) {
            // Each loading state calls both showLoading and showProgress on the view. The
            // FAILED and other branches undo the loading state.
            ResourceStatus.LOADING -> {
                (view as? CheckoutView)?.apply {
                    showLoading()
                    showProgress()
                }
            }
            // Loading is ended with hideProgress and onDataLoaded before any branching. resource.data
            // holds the request that failed, and its type decides whether the call is retried and
            // which message is shown.
            ResourceStatus.FAILED -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                    // Auth errors retry after signing in again; other errors end in a message
                    if (resource.data is AddToBasketRequest) {
                        // A true result from handleAuthError counts as handled. Its callback signs
                        // in again and re-sends the same basket through reloadBasket. That retry
                        // passes only the basket, so isFromClub takes its default of false even if
                        // the first request had it set.
                        resource.error?.let { error ->
                            if (!ErrorUtils.handleAuthError(error, {
                                    ensureAuthenticated {
                                        reloadBasket((resource.data as AddToBasketRequest).basket)
                                    }
                                }) && !ErrorUtils.handleNetworkError(error, { hideLoading() })
                            ) {
                                // When ErrorUtils finds no text for the error, the message falls
                                // back to the errors_retry string. Every failure branch in this
                                // class that shows a message uses the same fallback.
                                val message = ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry)
                                showError(message)
                            }
                        }
                    } else if (resource.data is AddBasketRequest) {
                        // A failed AddBasketRequest is retried through addToBasket after signing
                        // in again. If handleNetworkError reports the error as handled, the view
                        // is also put into its address-error state with no message text, instead
                        // of getting the generic error.
                        resource.error?.let { error ->
                            if (!ErrorUtils.handleAuthError(error, {
                                    ensureAuthenticated {
                                        addToBasket((resource.data as AddBasketRequest).basket)
                                    }
                                })
                            ) {
                                if (ErrorUtils.handleNetworkError(error, { hideLoading() })) {
                                    (view as? CheckoutView)?.showAddressError("")
                                } else {
                                    val message = ErrorUtils.getErrorMessage(error, context)
                                        ?: context.resources.getString(R.string.errors_retry)
                                    showError(message)
                                }
                            }
                        }
                    } else if (resource.data is BasketCheckoutRequest) {
                        // Checkout passes an empty callback to handleAuthError. An auth error
                        // therefore counts as handled, but no BasketCheckoutRequest is sent again.
                        resource.error?.let { error ->
                            if (!ErrorUtils.handleAuthError(error, {}) &&
                                !ErrorUtils.handleNetworkError(error, { hideLoading() })
                            ) {
                                val message = ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry)
                                showError(message)
                            }
                        }
                    } else {
                        // A failed request of any other type only has its loading state ended,
                        // with no message and no retry.
                        hideProgress()
                        onDataLoaded()
                    }
                }
            }
            else -> {
                (view as? CheckoutView)?.apply {
                    // Every status other than LOADING and FAILED, success included, only ends the
                    // loading state. The payload itself is dealt with by the typed Result
                    // observers.
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    val profileDetailRepoState get() = profileDetailRepo.state
    /**
     * A detail response reaches the view only when isSuccess holds, and an update response only
     * when containsError is false. Every other outcome leaves the view untouched.
     */
    val profileDetailResult = Observer<ProfileResponse> { response ->
        when (response) {
            is ProfileDetailResponse -> {
                when {
                    // A guest's answer asks for a sign-in and holds no profile.
                    response.isSuccess -> (view as? CheckoutView)?.showProfileDetail(response)
                }
            }
            is ProfileDetailUpdateResponse -> {
                when {
                    !response.containsError -> (view as? CheckoutView)?.onProfileDetailUpdated()
                }
            }
        }
    }

    /**
     * The loading handling is the same as in basketState. On FAILED, hideProgress and onDataLoaded
     * run before the request type is checked, so loading always ends for every failed profile
     * request.
     */
    val profileDetailState = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceStatus.LOADING -> {
                (view as? CheckoutView)?.apply {
                    showLoading()
                    showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                    if (resource.data is ProfileDetailRequest) {
                        resource.error?.let { error ->
                        }
                    } else if (resource.data is ProfileDetailUpdateAction) {
                        resource.error?.let { error ->
                        }
                    } else {
                        hideProgress()
                        onDataLoaded()
                    }
                }
            }
            else -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }


    val couponRepoState get() = couponRepo.state
    /**
     * Only an error-free ProfileCouponResponse reaches the view, through onCouponCleared. Failed
     * coupon requests are handled by couponState instead.
     */
    val couponResult = Observer<ProfileResponse> { response ->
        when (response) {
            is ProfileCouponResponse -> {
                when {
                    !response.containsError -> {
                        (view as? CheckoutView)?.onCouponCleared(response)
                    }
                }
            }
            else -> {
            }
        }
    }

    val couponState = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceStatus.LOADING -> {
                (view as? CheckoutView)?.apply {
                    showLoading()
                    showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                    // A failed clear runs clearCoupon again once ensureAuthenticated's sign-in
                    // comes back clean. A network error gets hideLoading as its callback and shows
                    // no message when handled.
                    if (resource.data is ClearCouponRequest) {
                        resource.error?.let { error ->
                            if (!ErrorUtils.handleAuthError(error, {
                                    ensureAuthenticated {
                                        clearCoupon()
                                    }
                                }) && !ErrorUtils.handleNetworkError(error, { hideLoading() })
                            ) {
                                val message = ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry)
                                showError(message)
                            }
                        }
                    } else {
                        hideProgress()
                        onDataLoaded()
                    }
                }
            }
            else -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    /**
     * Reads everyPayCardsRepo's state; cardRepoStatus reads the same state, and onCleared cancels
     * through this getter only.
     */
    val cardRepoState get() = everyPayCardsRepo.state
    /**
     * Unlike the other state observers, this one checks network errors first for every card
     * request and never retries after signing in. Only a failed AddCardRequest shows a message.
     */
    val cardResult = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceStatus.LOADING -> {
                (view as? CheckoutView)?.apply {
                    showLoading()
                    showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                    // With a null error, nothing runs after the first hideProgress and
                    // onDataLoaded pair.
                    resource.error?.let { error ->
                        if (!ErrorUtils.handleNetworkError(error, { hideLoading() })) {
                            if (resource.data is AddCardRequest) {
                                val message = ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry)
                                showError(message)
                            } else {
                                hideProgress()
                                onDataLoaded()
                            }
                        }
                    }
                }
            }
            else -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    /**
     * needsAutoLogin is checked before needsManualLogin in both branches, so a response with both
     * flags set does nothing. Any other methods response, error or not, is passed to
     * showPaymentMethods.
     */
    val everyPayMethodsResult = Observer<ProfileResponse> { response ->
        when (response) {
            is EveryPayPaymentMethodsResponse -> {
                when {
                    response.needsAutoLogin -> {

                    }
                    response.needsManualLogin -> {
                        (view as? CheckoutView)?.onLoginRequired()
                    }
                    else -> (view as? CheckoutView)?.showPaymentMethods(response)
                }
            }
            is ProfileAddCardResponse -> {
                when {
                    response.needsAutoLogin -> {

                    }
                    // After a card is added, loadPaymentMethods fetches the payment methods again,
                    // so the view is not updated directly from the add response.
                    response.needsManualLogin -> {
                        (view as? CheckoutView)?.onLoginRequired()
                    }
                    else -> loadPaymentMethods()
                }
            }
            else -> {
            }
        }
    }
    val cardRepoStatus get() = everyPayCardsRepo.state

    /**
     * The flags are checked in the same order as in everyPayMethodsResult: auto login first, so a
     * response with both flags set is ignored. Anything else goes to showEveryPayPayPal.
     */
    val payPalResult = Observer<ProfileResponse> { response ->
        when (response) {
            is EveryPayPayPalResponse -> {
                when {
                    response.needsAutoLogin -> {

                    }
                    response.needsManualLogin -> (view as? CheckoutView)?.onLoginRequired()
                    else -> (view as? CheckoutView)?.showEveryPayPayPal(response)
                }
            }
            else -> {
            }
        }
    }

    val invoiceRepoState get() = invoicesRepo.state
    /**
     * Follows the same pattern as couponState, with loadInvoices run again once the sign-in
     * triggered by an auth error comes back clean.
     */
    val invoiceState = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceStatus.LOADING -> {
                (view as? CheckoutView)?.apply {
                    showLoading()
                    showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                    if (resource.data is LoadInvoicesRequest) {
                        resource.error?.let { error ->
                            if (!ErrorUtils.handleAuthError(error, { ensureAuthenticated { loadInvoices() } }) &&
                                !ErrorUtils.handleNetworkError(error, { hideLoading() })
                            ) {
                                val message = ErrorUtils.getErrorMessage(error, context)
                                    ?: context.resources.getString(R.string.errors_retry)
                                showError(message)
                            }
                        }
                    } else {
                        hideProgress()
                        onDataLoaded()
                    }
                }
            }
            else -> {
                (view as? CheckoutView)?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    val consentRepoState get() = profileConsentRepo.state
    /**
     * The consent is shown unless the response has an error and hasOptions() returns exactly
     * false. For example, containsError true with hasOptions() null gives null != false, which is
     * true, so it is still shown. containsError true with hasOptions() false is the only case that
     * hides it.
     */
    val consentResult = Observer<ConsentResponse> { response ->
        if (!response.containsError || response.hasOptions() != false) {
            (view as? CheckoutView)?.showConsent(response)
        }
    }

    /**
     * Branch order matters: manual login beats auto login, and both beat the invoice check. A null
     * or empty list becomes a payment error, so this observer only passes showDeliveryOptions a
     * list with at least one invoice.
     */
    val invoiceResult = Observer<InvoiceResponse> { response ->
        when {
            response.needsManualLogin -> (view as? CheckoutView)?.onLoginRequired()
            response.needsAutoLogin -> Unit
            response.invoices.isNullOrEmpty() -> (view as? CheckoutView)?.showPaymentError()
            else -> (view as? CheckoutView)?.showDeliveryOptions(response.invoices)
        }
    }

    /**
     * Uses the same flag order as the CalculatedResponse branch of basketResult: manual login
     * wins, and an auto-login response shows nothing.
     */
    val upSellResult = Observer<BasketResponse> { response ->
        val view = view as? CheckoutView
        when (response) {
            is UpSellCheckOutResponse -> {
                when {
                    response.needsManualLogin -> view?.onLoginRequired()
                    !response.needsAutoLogin -> view?.showUpSell(response)
                    else -> {
                    }
                }


            }
            else -> {
            }
        }
    }

    /**
     * Fire-and-forget: the outcome comes back through the observers. basketState also calls this
     * method to retry a failed AddBasketRequest after signing in again.
     */
    fun addToBasket(basket: Basket) {
        basketRepo.execute(context, AddBasketRequest(basket))
    }

    /**
     * Unlike adding or reloading, a checkout that fails with an auth error is not sent again by
     * basketState.
     */
    fun checkoutBasket(basket: Basket) {
        basketRepo.execute(context, BasketCheckoutRequest(basket))
    }

    fun replaceBasket(basket: Basket) {
        basketRepo.execute(context, ReplaceBasketRequest(basket))
    }

    fun clearCoupon() {
        couponRepo.execute(context, ClearCouponRequest())
    }

    fun resetCards() {
        everyPayCardsRepo.execute(context, DeleteCardsRequest())
    }

    fun setConsent(case: String) {
        profileConsentRepo.execute(context, ConsentUpdateRequest(case))
    }

    /**
     * Also called from everyPayMethodsResult after a successful card add, so that the payment list
     * is fetched again.
     */
    fun loadPaymentMethods() {
        everyPayCardsRepo.execute(context, FetchEveryPayCardsRequest())
    }

    fun loadPayPalToken(basket: Basket) {
        everyPayCardsRepo.execute(context, FetchPayPalTokenRequest(basket))
    }

    /**
     * invoiceState calls this again after signing in, when a LoadInvoicesRequest fails with an
     * auth error.
     */
    fun loadInvoices() {
        invoicesRepo.execute(context, LoadInvoicesRequest())
    }

    fun fetchProfileDetail(){
        profileDetailRepo.execute(context, ProfileDetailRequest())
    }

    fun addEveryPayCard(addEveryPayCardRequest: AddEveryPayCardRequest) {
        everyPayCardsRepo.execute(context, AddCardRequest(addEveryPayCardRequest))
    }

    /**
     * Does not run function directly. The function travels inside an AutoSignInRequest, and
     * authResult invokes it only when the reply needs no manual login and contains no error.
     * Otherwise it is never run.
     */
    fun ensureAuthenticated(function: () -> Unit) {
        authRepo.execute(context, AutoSignInRequest(function))
    }

    fun updateProfileDetail(profileDetailUpdateRequest: ProfileDetailUpdateRequest) {
        profileDetailRepo.execute(context, ProfileDetailUpdateAction(profileDetailUpdateRequest))
    }

    /**
     * isFromClub is passed by name to AddToBasketRequest. The auth retry in basketState calls this
     * method without it, so the retry uses false.
     */
    fun reloadBasket(basket: Basket, isFromClub: Boolean = false) {
        basketRepo.execute(context, AddToBasketRequest(basket, isFromClub=isFromClub))
    }

    /**
     * Each cancel() returns a function that is invoked at once. The basket state is cancelled
     * through both of its getters, and all the cancellations run before super.onCleared.
     */
    override fun onCleared() {
        profileDetailRepoState.cancel().invoke()
        basketRepoState.cancel().invoke()
        basketRepoStatus.cancel().invoke()
        authRepoState.cancel().invoke()
        couponRepoState.cancel().invoke()
        cardRepoState.cancel().invoke()
        invoiceRepoState.cancel().invoke()
        consentRepoState.cancel().invoke()
        super.onCleared()
    }
}
