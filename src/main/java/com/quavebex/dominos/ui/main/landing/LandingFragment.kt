/*
 * Runs the landing screen, where the user picks delivery or carry-out by swiping a MotionLayout,
 * browses banners and gets the nearest store proposed from the device location. The view model's
 * state streams are observed in setupObservers, and results return through the LandingView
 * overrides, which fill the banners, stores, selectedStore and selectedAddress fields. The address
 * and store pickers report back through fragment results registered in onCreate. Before
 * loadOrderDetails asks the view model for carry-out data, the choice is written into the injected
 * OrderState, which loadOrderDetails then reads. isCarryOut is changed only by the transition
 * listener and decides which panel and footer button are active.
 */
package com.quavebex.dominos.ui.main.landing

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.setFragmentResultListener
import com.google.android.gms.maps.model.LatLng
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.address.stores.StoresTimeResponse
import com.quavebex.dominos.io.models.banners.Banner
import com.quavebex.dominos.io.models.banners.BannerLink
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.adapters.banner.BannerAdapter
import com.quavebex.dominos.ui.main.dialog.DeliveryMethodDialog
import com.quavebex.dominos.ui.main.landing.addresses.stores.StoresFragment
import app.databinding.MainScreenBinding
import app.domain.OrderState
import location.LocationPicker
import network.isNetworkAvailable
import utils.setDebouncedOnClickListener
import kotlin.math.round
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own LandingView, so the view model's callbacks land in the overrides below.
 */
class LandingFragment : BaseFragment<MainScreenBinding, LandingView, LandingViewModel>(), LandingView {

    /**
     * createPresenter returns this same Koin instance, so the base class and this fragment share
     * one view model.
     */
    private val presenter: LandingViewModel by viewModel()
    /**
     * Shared order state holding the order type, address and store; loadOrderDetails reads it
     * rather than the local fields.
     */
    private val orderViewModel: OrderState by inject()

    /**
     * Stays null if the binding has no pager when initializeAdapter runs.
     */
    private var bannerAdapter: BannerAdapter? = null
    /**
     * Set by expandMap to the nearest store or by the store picker result; handleModalBottomClick
     * opens the store list while it is null.
     */
    private var selectedStore: Store? = null

    private var isCarryOut = false

    /**
     * Read from the "active_order" argument; it is one of three conditions resetBanners needs
     * before loading the active order.
     */
    private var hasActiveOrder = false

    /**
     * Latest list from showStoreList; updateModalBottomWithStore searches it for the address's
     * store.
     */
    private var stores: MutableList<Store> = mutableListOf()
    private var banners: MutableList<Banner> = mutableListOf()

    private var selectedAddress: MyAddress? = null

    /**
     * Created once by initializeMap; later calls only request a new location from it.
     */
    private var locationPicker: LocationPicker? = null


    /**
     * Returns whole kilometres: distanceBetween writes metres to result[0], which is divided by
     * 1000 and rounded, so 2600 m gives 3.0. Any missing coordinate returns 0.
     */
    private fun calculateDistance(store: Store?, latLng: LatLng?): Float {
        // distanceBetween also fills the bearings when the array is this long; only index 0 is
        // read.
        val result = FloatArray(3)
        val storeLat = store?.latitude
        val storeLng = store?.longitude
        if (storeLat == null || storeLng == null || latLng == null) return 0f

        Location.distanceBetween(storeLat, storeLng, latLng.latitude, latLng.longitude, result)
        return round(result[0] / 1000)
    }

    /**
     * Runs before each navigation to a picker and when the method dialog is cancelled.
     */
    private fun clearActiveStores() {
        navigator?.clearStores()
    }

    /**
     * Full refresh: shows the header progress, which showAddressList hides again, then fires every
     * landing load and resets the order state.
     */
    private fun resetBanners() {
        binding?.headerBinding?.progressView?.visibility = View.VISIBLE
        presenter.loadBanners()
        presenter.refreshMyAddresses()
        presenter.loadStoresById()
        presenter.reqCoupons()
        orderViewModel.reset()
        // The active order loads only when the network is up, the stored flag is set and the
        // fragment argument asked for it.
        if (isNetworkAvailable(requireContext()) && progressIndicator?.hasActiveOrder() == true && hasActiveOrder) {
            presenter.loadActiveOrder()
        }
    }

    private fun handleBannerClick(banner: Banner) {
        // Only banners with a non-null action react; the action value itself is unused and
        // bannerLink is followed instead.
        banner.action?.let {
            val link: BannerLink = banner.bannerLink
            handleBannerLink(link)
        }
    }

    private fun handleBannerLink(link: BannerLink) {
        navigator?.openLink(link)
        // Links flagged isSet also cancel pending tasks and open the delivery method dialog after
        // the link is opened.
        if (link.isSet) {
            cancelPendingTasks()
            showPickerModalBottom()
        }
    }


    private fun updateFooterButtons() {

        // Exactly one of the two buttons is enabled at a time: closeButton for delivery,
        // itemButton for carry-out.
        binding?.closeButton?.isEnabled = !isCarryOut
        binding?.itemButton?.isEnabled = isCarryOut
    }

    private fun initializeMap() {
        // Reusing the existing picker avoids subscribing its streams a second time.
        this.locationPicker?.let {
            it.requestLocation(requireActivity())
            return
        }
        val locationPicker = LocationPicker()
        this.locationPicker = locationPicker

        // Each location fix recomputes the store distances and the proposed nearest store.
        locationPicker.getLocationUpdates().doOnNext { latLng: LatLng? -> this.expandMap(latLng) }
            .subscribe()

        locationPicker.getGpsDisabledEvents()
            .doOnNext {
                messageDialog?.showSnackBar(
                    getString(
                        R.string.location_permission_required
                    )
                )
            }
            .subscribe()

        locationPicker.requestLocation(requireActivity())
    }

    private fun setupObservers() {

        // Every stream is observed with this fragment as lifecycle owner; the observers belong to
        // the view model.
        presenter.getAuthState().data.observe(this, presenter.autoSignInObserver)
        presenter.getAuthState().error.observe(this, presenter.authStateObserver)


        presenter.getBannersState().data.observe(this, presenter.bannersObserver)


        presenter.getMyAddressesState().data.observe(this, presenter.myAddressesObserver)


        presenter.getStoresState().data.observe(this, presenter.storesObserver)


        presenter.getCarryOutState().data.observe(this, presenter.storeTimeObserver)
        presenter.getCarryOutState().error.observe(this, presenter.carryOutStateObserver)


        presenter.getCouponsState().data.observe(this, presenter.couponObserver)
        presenter.getCouponsState().error.observe(this, presenter.couponStateObserver)


        presenter.getTrackerState().data.observe(this, presenter.activeOrderObserver)
        presenter.getTrackerState().error.observe(this, presenter.trackerStateObserver)


        presenter.getProfileDetail().data.observe(this, presenter.profileDetailObserver)
    }

    /**
     * Puts the screen in the delivery layout, matching updateMapType with isCarryOut false except
     * that the confirm button, the order type and the animation are left untouched.
     */
    private fun resetUi() {
        binding?.summaryText?.visibility = View.GONE
        binding?.detailBinding?.contentLayout?.visibility = View.VISIBLE
        binding?.footerText?.visibility = View.VISIBLE

        binding?.bottomBinding?.contentLayout?.visibility = View.INVISIBLE
        binding?.footerButton?.visibility = View.INVISIBLE
    }

    private fun updateMapType() {
        // The order type is stored first, so a later loadOrderDetails takes the matching branch.
        orderViewModel.setOrderType(if (isCarryOut) OrderState.OrderType.CARRYOUT.method else OrderState.OrderType.DELIVERY.method)


        binding?.summaryText?.visibility = if (isCarryOut) View.VISIBLE else View.GONE
        binding?.detailBinding?.contentLayout?.visibility = if (isCarryOut) View.INVISIBLE else View.VISIBLE
        binding?.confirmButton?.visibility = if (isCarryOut) View.INVISIBLE else View.VISIBLE

        binding?.footerText?.visibility = if (isCarryOut) View.GONE else View.VISIBLE
        binding?.bottomBinding?.contentLayout?.visibility = if (isCarryOut) View.VISIBLE else View.INVISIBLE
        binding?.footerButton?.visibility = if (isCarryOut) View.VISIBLE else View.INVISIBLE

        updateFooterButtons()

        // The fade plays only on the panel that has just become visible.
        val animLeft = AnimationUtils.loadAnimation(context, R.anim.fade_in_short)
        if (isCarryOut)
            binding?.bottomBinding?.contentLayout?.startAnimation(animLeft)
        else binding?.detailBinding?.contentLayout?.startAnimation(animLeft)
    }

    private fun loadOrderDetails() {
        // Delivery needs both the address's storeId and its id; if either is null nothing is
        // requested. Carry-out needs the stored store's id.
        if (orderViewModel.isDelivery) {
            val address: MyAddress? = orderViewModel.address

            val storeId: String? = address?.storeId

            storeId?.let { id ->
                address?.id?.let { addressId ->
                    presenter.loadCarryOutForAddress(id, addressId)
                }
            }
        } else {
            val store: Store? = orderViewModel.store

            store?.id?.let { storeId ->
                presenter.loadCarryOutForStore(storeId)
            }
        }
    }

    private fun updateBannerAdapter() {
        // An empty list leaves the adapter's current items in place.
        if (banners.size > 0) {
            bannerAdapter?.setItems(banners)
        }
    }

    private fun initializeAdapter() {
        bannerAdapter = binding?.pager?.let { BannerAdapter(it, null) }

        // The click stream is subscribed once, when the adapter is built.
        bannerAdapter?.clicks?.doOnNext { banner ->
            handleBannerClick(banner)
        }?.subscribe()
    }

    /**
     * Records the address, saves its id as the selected one, shows its full name in the delivery
     * panel and tints the badge red.
     */
    private fun expandAnimate(address: MyAddress) {
        selectedAddress = address

        onAddressChanged()

        binding?.detailBinding?.titleText?.text = address.fullAddressName

        val animLeft = AnimationUtils.loadAnimation(context, R.anim.fade_in_short)

        binding?.detailBinding?.titleText?.startAnimation(animLeft)
        binding?.detailBinding?.badgeIcon?.setColorFilter(resources.getColor(R.color.red, null))
    }


    private fun initializeTransition() {
        binding?.motionLayout?.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                super.onTransitionChange(motionLayout, startId, endId, progress)

                val velocity = motionLayout?.velocity ?: 0f
                // The velocity sign gives the swipe direction; a null layout counts as velocity 0,
                // which is not forward.
                val isForward = velocity > 0

                // The swipe direction towards each end state decides whether carry-out is chosen
                if (progress > 0 && progress < 1) {
                    when (endId) {
                        R.id.end -> {
                            isCarryOut = isForward || progress == 0.99f
                        }

                        R.id.carryOut -> {
                            isCarryOut = !isForward || progress == 0.99f
                        }
                    }
                    // Runs for any end state in range, so an unmatched endId redraws the panels
                    // without changing the mode.
                    updateMapType()
                }
            }
        })

        // The click listeners are wired here, after the transition listener.
        initializeListeners()
    }


    override fun onInitViews() {
        super.onInitViews()
        // Title and subtitle are blanked, so the toolbar shows only its background and menu.
        setSubtitle("")
        setToolbarTitle("")
        setToolbarColor(R.drawable.toolbar_background_first)
        setToolbarMenu(R.drawable.menu_home_two)
    }

    override fun initViews() {
        super.initViews()

        // Observers are registered before any request below is fired.
        setupObservers()

        // A missing argument bundle or key counts as no active order.
        hasActiveOrder = arguments?.getBoolean("active_order") ?: false

        setupLabelTexts()
        resetUi()
        initializeTransition()
        initializeAdapter()
        hideBottomNav()
        presenter.refreshAutoSignIn()
        resetTracking()
        onInitViews()
    }

    // The address shown is stored as the selected one, which the address list and the next start
    // read.
    private fun onAddressChanged() = selectedAddress?.id?.let { progressIndicator?.setSelectedAddressId(it) }

    // No profile stays tracked from before; showProfile tracks it again once it loads.
    private fun resetTracking() = tracker?.trackProfileId(null)

    private fun setupLabelTexts() {
        binding?.detailBinding?.titleText?.text = getString(R.string.home_map_delivery_title)
        binding?.bottomBinding?.titleText?.text = getString(R.string.home_map_carryout_title)

        binding?.bottomBinding?.subtitleText?.text = getString(R.string.home_map_carryout_desc)
        binding?.detailBinding?.subtitleText?.text = getString(R.string.home_map_deliver_desc)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)


        // The "Store Selection" parcel falls back to an empty Store. This only shows the store and
        // reloads; the order state's store is not changed here.
        setFragmentResultListener("6") { _, bundle ->
            val store: Store = getParcelableArg(
                bundle,
                "Store Selection",
                Store()
            ) as Store
            selectedStore = store
            updateModalBottomText()

            loadOrderDetails()
        }

        // The address result is stored, then updateModalBottomWithStore writes the address,
        // delivery type and store into the order state before loadOrderDetails reads it.
        setFragmentResultListener("7") { _, bundle ->
            val address: MyAddress = getParcelableArg(
                bundle,
                "My addresses Selection",
                MyAddress()
            ) as MyAddress
            expandAnimate(address)

            updateModalBottomWithStore()
            loadOrderDetails()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val shoppingCart = menu.findItem(R.id.menu_shopping_cart)

        // The cart item is hidden on this screen.
        shoppingCart.setVisible(false)
    }

    override fun createPresenter(): LandingViewModel {
        return presenter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainScreenBinding {
        return MainScreenBinding.inflate(inflater, container, false)
    }

    override fun showCoupons(profileCouponResponse: ProfileCouponResponse) {
        super.showCoupons(profileCouponResponse)

        val coupons = profileCouponResponse.coupons
        // The system bar is changed only when there is at least one coupon, passing the count.
        if (coupons != null && coupons.isNotEmpty()) {
            setSystemBarColor(coupons.size)
        }
    }

    override fun showInfoMessage(message: String?) {
        val showMessagePref = progressIndicator?.hasInAppMessage()
        // Shown only when the stored preference allows it and the message is non-empty; the
        // preference is then cleared, so later calls skip it.
        if (showMessagePref == true && message != null && message != "") {
            binding?.itemLayout?.visibility = View.VISIBLE
            binding?.itemText?.setText(message)

            val animTop = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.map_animation_item_up
            )
            binding?.itemLayout?.startAnimation(animTop)

            // The close button slides the message down and removes it.
            binding?.addButton?.let { btn ->
                btn.setDebouncedOnClickListener {
                    val animBottom =
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.map_animation_item_down
                        )
                    binding?.itemLayout?.startAnimation(animBottom)
                    binding?.itemLayout?.visibility = View.GONE
                }
            }
            progressIndicator?.setInAppMessage(false)
        }
    }

    override fun showAddressDetails(myAddress: MyAddress) {
        expandAnimate(myAddress)
    }

    /**
     * Receives the banner list despite the name; if the navigator already holds a selected store,
     * the method dialog opens.
     */
    override fun showAddressList(banners: MutableList<Banner>) {
        this.banners = banners
        updateBannerAdapter()
        binding?.headerBinding?.progressView?.visibility = View.GONE

        if (navigator?.getSelectedStore() != null) showPickerModalBottom()
    }

    override fun showSuccessMessage(errorMessage: String) {
        super.showSuccessMessage(errorMessage)

        // A success message triggers the full landing refresh.
        resetBanners()
    }

    override fun showWarningMessage(error: String) {
        messageDialog?.showMessage(error)
    }

    override fun showActiveOrder() {
        // Offline, nothing happens and the stored active-order flag stays set.
        if (isNetworkAvailable(requireContext())) {
            progressIndicator?.setActiveOrder(false)
            lifecycleHelper?.openTracker()
        }
    }

    override fun showErrorMessage(error: String) {
        // The flag is cleared and the error shown only with a network; offline the error is
        // dropped.
        if (isNetworkAvailable(requireContext())) {
            progressIndicator?.setActiveOrder(false)
            messageDialog?.showMessage(error)
        }
    }

    override fun showEmptyState() {
        // Restores the default delivery title when there is no address to show.
        binding?.detailBinding?.titleText?.text = getString(R.string.home_map_delivery_title)

        val animLeft = AnimationUtils.loadAnimation(context, R.anim.fade_in_short)
        binding?.detailBinding?.titleText?.startAnimation(animLeft)
    }

    override fun showLoading3() {
        binding?.headerBinding?.progressView?.visibility = View.GONE
    }

    override fun hideLoading3() {
        super.hideLoading3()
        // The profile is requested before the full refresh.
        presenter.reqProfileDetail()
        resetBanners()
    }

    override fun showProfile(profileDetail: ProfileDetail) {
        // A profile without an id leaves tracking cleared.
        profileDetail.id?.let { id ->
            tracker?.trackProfileId(id)
        }
    }

    override fun showStoreList(stores: MutableList<Store>) {
        // The list goes to the navigator first, because expandMap reads the stores from there, not
        // from this field.
        this.stores = stores
        navigator?.setStores(stores)
        initializeMap()
        presenter.refreshStores()
    }

    override fun showStoreHours(response: StoresTimeResponse) {
        // The response is not read; the step depends only on whether the order state has an order
        // time.
        if (!orderViewModel.isOrderTimeAvailable) lifecycleHelper?.openTimePickerStepTwo()
        else lifecycleHelper?.openTimePickerStepOne()
    }

    private fun handleContinueButtonClick() {
        clearActiveStores()

        // With no address chosen yet, the address list opens; otherwise the order state is filled
        // and details load.
        if (selectedAddress == null) lifecycleHelper?.openAddressList()
        else {
            updateModalBottomWithStore()
            orderViewModel.setAddress(selectedAddress)
            loadOrderDetails()
        }
    }

    private fun handleModalBottomClick() {
        clearActiveStores()

        val store: Store? = selectedStore

        // Without a selected store the store list opens instead.
        if (store != null) {
            orderViewModel.setStore(store)
            loadOrderDetails()
        } else lifecycleHelper?.openAddressStores()
    }

    /**
     * Writes the delivery choice into the order state. The store whose id equals the address's
     * storeId is copied with the address name as fullAddress; with no match, a Store holding only
     * that id and name is used.
     */
    private fun updateModalBottomWithStore() {
        orderViewModel.setAddress(selectedAddress)
        orderViewModel.setOrderType(OrderState.OrderType.DELIVERY.method)

        val store: Store? = stores.firstOrNull { store ->
            store.id == selectedAddress?.storeId
        }

        if (store != null) {
            orderViewModel.setStore(
                store.copy(
                    fullAddress = selectedAddress?.fullAddressName
                )
            )
        } else {
            orderViewModel.setStore(
                Store(
                    id = selectedAddress?.storeId,
                    fullAddress = selectedAddress?.fullAddressName
                )
            )
        }
    }


    private fun expandMap(latLng: LatLng?) {
        // Distances are written into the navigator's store objects, and the comparator then sorts
        // a copy by them.
        navigator?.getStores()?.forEach {
            it.distance = calculateDistance(it, latLng)
        }

        // takeIf guards the [0] lookup against an empty store list. The nearest store is proposed,
        // in the store list's order.
        navigator?.getStores()?.takeIf { it.isNotEmpty() }?.let { storeList ->
            val sortedStores = storeList.sortedWith(StoresFragment.DistanceComparator())
            selectedStore = sortedStores[0]
            updateModalBottomText()
        }
    }

    private fun updateModalBottomText() {
        // Skipped while the fragment is not visible. The distance prints as a Float, so 3.0 shows
        // as "3.0 km".
        if (isVisible) {
            val store: Store? = selectedStore
            binding?.bottomBinding?.titleText?.text = store?.fullAddress
            store?.let { binding?.bottomBinding?.footerText?.text = "${it.distance} km" }
        }
    }

    private fun showPickerModalBottom() {
        val fragment =
            parentFragmentManager.findFragmentByTag(DeliveryMethodDialog.TAG)

        // A new dialog is made only if none with the tag exists or the found one is not added;
        // without an activity nothing is shown.
        if (fragment == null || !fragment.isAdded) {
            val deliveryMethodDialog = DeliveryMethodDialog()

            val fragmentManager = activity?.supportFragmentManager ?: return

            // Delivery opens the address list, carry-out the store list, and cancel clears the
            // active stores.
            deliveryMethodDialog.deliverySubject.doOnNext { lifecycleHelper?.openAddressList() }
                .subscribe()

            deliveryMethodDialog.carryOutSubject.doOnNext { lifecycleHelper?.openAddressStores() }
                .subscribe()

            deliveryMethodDialog.cancelSubject.doOnNext { clearActiveStores() }.subscribe()

            deliveryMethodDialog.show(fragmentManager, DeliveryMethodDialog.TAG)
        }
    }

    private fun initializeListeners() {
        // Every listener is debounced; each panel's row opens its picker after clearing the active
        // stores.
        binding?.bottomBinding?.actionRow?.let { row ->
            row.setDebouncedOnClickListener {
                clearActiveStores()
                lifecycleHelper?.openAddressStores()
            }
        }
        binding?.detailBinding?.actionRow?.let { row ->
            row.setDebouncedOnClickListener {
                clearActiveStores()
                lifecycleHelper?.openAddressList()
            }
        }

        binding?.confirmButton?.let { button ->
            button.setDebouncedOnClickListener {
                handleContinueButtonClick()
            }
        }

        binding?.footerButton?.let { button ->
            button.setDebouncedOnClickListener {
                handleModalBottomClick()
            }
        }
    }


}
