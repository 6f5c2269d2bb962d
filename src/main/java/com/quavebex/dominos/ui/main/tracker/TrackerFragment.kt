/*
 * Drives an order-tracking screen: it loads the current order through the view model, turns the
 * order's status code into an OrderStatus, highlights the matching step icons and fills in the
 * order details. initViews wires click listeners and LiveData observers, shows the standing-by
 * layout, loads a cached order and schedules polling to start after 30 seconds. From then on
 * PollingRunnable reloads the order without the cache every 30 seconds on a main-looper Handler,
 * until onStop clears every queued callback. The showOrder and showOrderError callbacks receive
 * the results; showOrder leads into updateOrderView, resolveOrderStatus, setCurrentStatus and
 * bindOrderDetails. View changes that depend on status only happen while the lifecycle is at least
 * STARTED.
 */
package com.quavebex.dominos.ui.main.tracker

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.quavebex.dominos.R
import com.quavebex.dominos.controllers.device.AppUpdateController
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.tracker.Item
import com.quavebex.dominos.io.models.tracker.Order
import com.quavebex.dominos.ui.base.fragment.BaseFragment

import tracker.ui.TrackerAdapter
import app.databinding.FragmentTrackerBinding
import helpers.ImageTintHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.CardFormatter
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as setSafeOnClickListener

class TrackerFragment : BaseFragment<FragmentTrackerBinding, TrackerView, TrackerViewModel>(),
    TrackerView {
    private val viewModel: TrackerViewModel by viewModel()

    /**
     * Assigned in initViews; onStop, updateOrderView and PollingRunnable use it, so they throw
     * UninitializedPropertyAccessException if they run before initViews.
     */
    lateinit var trackerHandler: Handler

    private val deviceController: AppUpdateController by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    /**
     * Set by showProfile; openProfile does nothing while this is still null.
     */
    private var profileDetail: ProfileDetail? = null
    private var expanded: Boolean = false

    /**
     * Posted once with a 30 second delay, and only starts the polling loop. updateOrderView
     * removes it, which cancels polling only if it has not fired yet; a PollingRunnable already
     * queued is a different callback and keeps running.
     */
    private val refreshRunnable = Runnable {
        startPolling()
    }

    /**
     * The status last chosen by setCurrentStatus; it is read only by updateStatusView.
     */
    private var currentStatus = OrderStatus.INACTIVE

    /**
     * The latest order passed to showOrder; null means there is no order to show.
     */
    private var order: Order? = null

    private fun toggleDetails() {
        expanded = !expanded
        // Each toggle adds 180 degrees, so the arrow flips while the rotation keeps growing (0,
        // 180, 360, ...).
        binding?.fgtDetailArrow?.rotation = binding?.fgtDetailArrow?.rotation?.plus(180f) ?: 0f
        binding?.fgtItemRecycler?.isVisible = expanded
    }

    override fun onInitViews() {
        super.onInitViews()

        // Update Toolbar
        setToolbarMenu(R.drawable.ic_tracker_toolbar)
        setToolbarIcon(null)
        setSubtitle(getString(R.string.my_orders))
        setToolbarTitle("")
    }

    override fun initViews() {
        super.initViews()

        // Observe ViewModel
        observeViewModel()

        binding?.let {
            it.fgtViewAllButton.setSafeOnClickListener {
                lifecycleHelper?.openHome()
            }
            it.fgtAlert.setSafeOnClickListener {
                openProfile()
            }
            it.fgtDetailButton.setSafeOnClickListener {
                toggleDetails()
            }
        }
        // Starts from the standing-by layout so the screen is consistent until the first order
        // result arrives.
        resetNavigation()
        showNoOrderState()

        // Load the order
        loadOrder(true)

        trackerHandler = Handler(Looper.getMainLooper())
        // 5000 ms × 6 = 30000 ms, so the first poll starts 30 seconds after the cached load.
        trackerHandler.postDelayed(refreshRunnable, 5000L * 6L)

        // Get profile info
        createPresenter().fetchProfileDetail()
    }

    private fun openProfile() {
        profileDetail?.let {
            lifecycleHelper?.openProfileTab()
        }
    }

    /**
     * Reloads without the cache and then reposts itself every 30 seconds. It holds the fragment
     * for as long as it is queued, and only removeCallbacksAndMessages in onStop ends the loop.
     */
    class PollingRunnable(private val fragment: TrackerFragment) : Runnable {
        override fun run() {
            fragment.loadOrder(false)
            // Re-run after 30 seconds
            fragment.trackerHandler.postDelayed(this, 5000L * 6L)
        }
    }

    private fun startPolling() {
        // Posted with no delay because the 30 second wait has already passed in refreshRunnable.
        trackerHandler.post(PollingRunnable(this))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTrackerBinding {
        return FragmentTrackerBinding.inflate(inflater, parent, false)
    }

    override fun onRefresh() {
        super.onRefresh()
        loadOrder(true)
    }

    override fun onStop() {
        super.onStop()
        // Stops the delayed start and any running PollingRunnable.
        trackerHandler.removeCallbacksAndMessages(null)
    }

    override fun createPresenter(): TrackerViewModel {
        return viewModel
    }

    override fun showOrderError(error: String) {
        hideNavigation()
        showError(error)
    }

    /**
     * When the order is null, resolveOrderStatus still runs bindOrderDetails, which makes the
     * bottom panel and alert visible. updateOrderView runs afterwards, and while STARTED its
     * no-order layout hides them again.
     */
    override fun showOrder(order: Order?) {
        hideNavigation()
        this.order = order
        if (order == null) {
            setCurrentStatus(OrderStatus.INACTIVE)
            resolveOrderStatus()
        }
        updateOrderView()

        val items = order?.items
        // The details section appears only for a non-null, non-empty item list.
        if (items != null && items.size > 0) {
            binding?.fgtDetailsContainer?.isVisible = true
            showItems(items)
        } else {
            binding?.fgtDetailsContainer?.isVisible = false
        }
    }

    /**
     * The observers are objects owned by the view model and are registered with this fragment as
     * lifecycle owner, so they stop receiving values when the fragment is no longer active.
     */
    private fun observeViewModel() {
        createPresenter().let {
            val orderState = it.trackerRepoState
            orderState.data.observe(this, it.orderResponse)
            orderState.error.observe(this, it.trackerState)

            val profileState = it.profileDetailState
            profileState.data.observe(this, it.profileResponse)
            profileState.error.observe(this, it.profileState)
            it.authState.data.observe(this, it.autoSignIn)
        }
    }

    /**
     * useCache is true for the first load and for refresh, and false for every poll.
     */
    private fun loadOrder(useCache: Boolean) {
        val presenter: TrackerViewModel = createPresenter()
        presenter.fetchOrder(useCache)
    }

    private fun showItems(items: List<Item>) {
        binding?.fgtItemRecycler?.let {
            // itemAdapter is created lazily, so the same adapter instance is reattached and
            // refilled on each call.
            it.adapter = itemAdapter
            itemAdapter.setItems(items.toMutableList())
        }
    }

    private fun updateOrderView() {
        // When the fragment is below STARTED, the order stays stored but the views are left as
        // they are.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

            // Resets all five step icons first, so steps past the current one keep the default
            // tint after the status method tints the earlier ones.
            tintAllImages(R.color.tracker_default_tint)
            if (order != null && order?.hasActiveOrder() == true) {
                showActiveOrder()
                resolveOrderStatus()
            } else {
                // Stops a pending delayed start when there is no active order; a poll loop that is
                // already running is not affected.
                trackerHandler.removeCallbacks(refreshRunnable)
                showNoOrderState()
            }
        }
    }

    private fun showActiveOrder() {
        binding?.fgtViewAllButton?.isVisible = false
        binding?.fgtTrackerSteps?.isVisible = true
        binding?.fgtAlert?.isVisible = true
        binding?.fgtOrderBottom?.isVisible = true
    }

    /**
     * Tints exactly as showReadyForPickUpState does; only the status icon differs.
     */
    private fun showDeliveryState() {
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_oderstatus_delivery)
        binding?.let {
            tintImageView(it.fgtStarted, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtOrdered, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtInOven, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtQc, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtPickUp, R.color.tracker_current_tint, true)
        }
    }

    private fun showFinalizedState() {
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_tracker_status_standing_by)
        // Finalized uses one tint for all five steps and passes false as the visibility flag for
        // each of them.
        tintImages(R.color.tracker_finalized_tint)
    }

    private fun showNoOrderState() {
        binding?.fgtViewAllButton?.isVisible = true
        binding?.fgtTrackerSteps?.isVisible = false
        binding?.fgtAlert?.isVisible = false
        binding?.fgtOrderBottom?.isVisible = false
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_tracker_status_standing_by)
        binding?.fgtOrderStatus?.text = resources.getString(R.string.tracker_standing_by)
    }

    /**
     * Steps before the current one get the inner tint, and the current step gets the current tint
     * with the flag set to true. For IN_THE_OVEN that means started and ordered get the inner
     * tint, in-oven gets the current tint, and qc and pick-up keep the default tint from
     * updateOrderView.
     */
    private fun showInOvenState() {
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_tracker_status_in_oven)
        binding?.let {
            tintImageView(it.fgtStarted, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtOrdered, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtInOven, R.color.tracker_current_tint, true)
        }
    }

    private fun showReadyForPickUpState() {
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_tracker_status_ready)
        binding?.let {
            tintImageView(it.fgtStarted, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtOrdered, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtInOven, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtQc, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtPickUp, R.color.tracker_current_tint, true)
        }
    }

    private fun showOrderPreparationState() {
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_oderstatus_preparation)
        binding?.let {
            tintImageView(it.fgtStarted, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtOrdered, R.color.tracker_current_tint, true)
        }
    }

    private fun showQualityControlState() {
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_oderstatus_qc)
        binding?.let {
            tintImageView(it.fgtStarted, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtOrdered, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtInOven, R.color.tracker_inner_tint, false)
            tintImageView(it.fgtQc, R.color.tracker_current_tint, true)
        }
    }

    private fun showStartedState() {
        binding?.fgtOrderStatusIcon?.setImageResource(R.drawable.ic_oderstatus_started)
        binding?.let {
            tintImageView(it.fgtStarted, R.color.tracker_current_tint, true)
        }
    }

    private fun setCurrentStatus(status: OrderStatus) {
        this.currentStatus = status;
        updateStatusView()
    }

    private fun updateStatusView() {
        // currentStatus has already changed even when this check skips the view update.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            when (currentStatus) {
                TrackerFragment.OrderStatus.INACTIVE -> showNoOrderState()
                TrackerFragment.OrderStatus.STARTED -> showStartedState()

                TrackerFragment.OrderStatus.ORDER_PREPARATION -> showOrderPreparationState()
                TrackerFragment.OrderStatus.IN_THE_OVEN -> showInOvenState()
                TrackerFragment.OrderStatus.N_QUALITY_CONTROL -> showQualityControlState()
                TrackerFragment.OrderStatus.READY_FOR_PICK_UP -> showReadyForPickUpState()
                TrackerFragment.OrderStatus.DELIVERY -> showDeliveryState()
                TrackerFragment.OrderStatus.FINALIZED -> showFinalizedState()
            }
        }
    }

    private fun resolveOrderStatus() {
        // The raw code is compared with each enum value, so "O" selects IN_THE_OVEN. A null or
        // unknown code leaves currentStatus unchanged, but bindOrderDetails still runs.
        var orderStat = order?.orderStatus

        when (orderStat) {
            OrderStatus.INACTIVE.value -> setCurrentStatus( OrderStatus.INACTIVE)
            OrderStatus.STARTED.value -> {
                // Runs every time a resolved order has code "S", not only the first time.
                deviceController.requestReview(requireActivity(), progressIndicator)
                setCurrentStatus(OrderStatus.STARTED)
            }
            OrderStatus.ORDER_PREPARATION.value -> setCurrentStatus( OrderStatus.ORDER_PREPARATION)
            OrderStatus.IN_THE_OVEN.value -> setCurrentStatus( OrderStatus.IN_THE_OVEN)
            OrderStatus.N_QUALITY_CONTROL.value -> setCurrentStatus( OrderStatus.N_QUALITY_CONTROL)
            OrderStatus.READY_FOR_PICK_UP.value -> setCurrentStatus( OrderStatus.READY_FOR_PICK_UP)
            OrderStatus.DELIVERY.value -> setCurrentStatus( OrderStatus.DELIVERY)
            OrderStatus.FINALIZED.value -> setCurrentStatus( OrderStatus.FINALIZED)
        }

        bindOrderDetails()
    }

    private fun bindOrderDetails() {
        // Uses the remaining time as text, or an empty string when it is null; the feature flag
        // below swaps in deliveryTime.
        var remainingDeliveryTime = order?.deliveryTimeRemaining?.toString() ?: ""
        binding?.fgtOrderBottom?.isVisible = true
        binding?.fgtAlert?.isVisible = true
        binding?.fgtOrderStatus?.text = order?.title
        binding?.fgtPaymentMethod?.text = getString(R.string.tracker_payment)
        binding?.fgtTotalAmount?.text = getString(R.string.tracker_total, order?.total)

        // The pickup label and address appear only when the store is non-null and non-empty.
        binding?.fgtPickupText?.isVisible = !order?.store.isNullOrEmpty()
        binding?.fgtPickupAddress?.isVisible = !order?.store.isNullOrEmpty()
        binding?.fgtPickupAddress?.text = order?.store

        binding?.fgtPaymentMode?.text = order?.paymentMethod

        binding?.fgtOrderAddress?.text = order?.address

        binding?.fgtOrderFullCode?.text = order?.description
        binding?.fgtUserOrderId?.text =  order?.orderMethodTitle

        binding?.fgtOrderType?.let {
            // The label is shown for delivery or takeaway orders and hidden for any other order
            // method or a null order.
            val delivery = (order != null && order!!.isDelivery()) || (order != null && order!!.isTakeaway())
            it.isVisible = delivery

            it.text = when {
                order?.isDelivery() == true -> getString(R.string.delivery)
                order?.isTakeaway() == true -> getString(R.string.takeaway)
                else -> ""
            }
        }

        if(FeatureFlags.ToggleFlag.isRealTrackerToggleActive()){
            remainingDeliveryTime = order?.deliveryTime?.toString() ?: ""
        }
        binding?.fgtDeliveryTimeSubHeaderText?.let {
            // The label is always visible for delivery or takeaway orders. For other orders it is
            // hidden only when deliveryTime is null or empty, so a null order hides it.
            it.isVisible = when {
                (order != null && order!!.isDelivery()) || (order != null && order!!.isTakeaway())-> true
                order?.deliveryTime.isNullOrEmpty() -> false
                else -> true
            }
            it.text = remainingDeliveryTime
        }
    }

    private fun tintImages(tintColorId: Int) {
        binding?.let {
            tintImageView(it.fgtStarted, tintColorId, false)
            tintImageView(it.fgtOrdered, tintColorId, false)
            tintImageView(it.fgtInOven, tintColorId, false)
            tintImageView(it.fgtQc, tintColorId, false)
            tintImageView(it.fgtPickUp, tintColorId, false)
        }
    }

    /**
     * Does the same as tintImages, tinting all five steps with the flag false.
     */
    private fun tintAllImages(tintColorId: Int) {
        binding?.let {
            tintImageView(it.fgtStarted, tintColorId, false)
            tintImageView(it.fgtOrdered, tintColorId, false)
            tintImageView(it.fgtInOven, tintColorId, false)
            tintImageView(it.fgtQc, tintColorId, false)
            tintImageView(it.fgtPickUp, tintColorId, false)
        }
    }

    private fun tintImageView(
        imageView: AppCompatImageView,
        tintColorId: Int,
        isVisible: Boolean = false
    ) {
        // requireContext throws if the fragment is not attached, so tinting must only happen while
        // attached.
        val context = requireContext()
        ImageTintHelper.tintImageView(imageView, context, tintColorId, isVisible)
    }

    /**
     * value is the code matched against order.orderStatus in resolveOrderStatus; INACTIVE uses
     * "NOORDER" while every other status uses a single letter.
     */
    enum class OrderStatus(val value: String) {
        INACTIVE("NOORDER"),
        STARTED("S"),
        ORDER_PREPARATION("P"),
        IN_THE_OVEN("O"),
        N_QUALITY_CONTROL("Q"),
        READY_FOR_PICK_UP("R"),
        DELIVERY("D"),
        FINALIZED("F");
    }

    override fun showProfile(profileDetail: ProfileDetail) {
        super.showProfile(profileDetail)
        // Storing the profile is what lets a tap on fgtAlert open the profile tab.
        this.profileDetail = profileDetail
    }

    override fun showProfileError(message: String) {
        super.showProfileError(message)
    }

    /**
     * Created on first use by showItems and then kept for the fragment's lifetime.
     */
    private val itemAdapter: TrackerAdapter by lazy {
        TrackerAdapter()
    }
}
