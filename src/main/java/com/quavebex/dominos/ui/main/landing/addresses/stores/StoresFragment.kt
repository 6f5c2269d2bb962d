/*
 * Shows a bottom sheet of stores sorted by distance from the device and lets the user pick one on
 * an embedded map. The view model's repository LiveData delivers stores to showStores. showStores
 * caches them, lists them, and starts LocationPicker, whose updates write a distance into each
 * store and re-sort the list with section titles on. Tapping a store saves it in the shared
 * OrderState and opens or updates the map child fragment. Confirming on the map sets carry-out,
 * then either opens the menu or reports the store as a fragment result, and closes the sheet.
 */
package com.quavebex.dominos.ui.main.landing.addresses.stores

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheetDialogFragment
import app.databinding.StoreAddressesBinding
import app.domain.OrderState
import app.domain.OrderState.OrderType
import location.LocationPicker
import io.reactivex.disposables.CompositeDisposable
import utils.setDebouncedOnClickListener as onClick
import com.google.android.gms.maps.model.LatLng
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.ui.main.adapters.addresses.stores.StoresAdapter
import com.quavebex.dominos.ui.main.profile.maps.StoreMapFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The scheduled flag picks the title, is passed to the map fragment, and is copied into
 * OrderState.isScheduled on each store tap.
 */
class StoresFragment(private val scheduled: Boolean = false):
    BaseBottomSheetDialogFragment<StoreAddressesBinding, StoresView, StoresViewModel>(), StoresView {

    private val viewModel: StoresViewModel by viewModel()
    private val orderModel: OrderState by inject()
    private val storeAdapter: StoresAdapter by lazy { StoresAdapter() }
    /**
     * One map instance serves every tap; applyStore checks its visibility to choose between
     * opening it and updating it.
     */
    private val mapFragment: StoreMapFragment = StoreMapFragment(scheduled)

    /**
     * Elements may be null; recalculateDistances changes the distance on these same objects rather
     * than building a new list.
     */
    private var stores: List<Store?>? = null

    /**
     * Holds only the location subscriptions, so clearing it in observeMapEvents and onDestroyView
     * stops location work without touching the list or map subscriptions.
     */
    private val locationSubscriptions = CompositeDisposable()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StoreAddressesBinding {
        return StoreAddressesBinding.inflate(inflater, container, false)
    }

    override val presenter: StoresViewModel get() = viewModel

    /** ================= LOGIC ========================================================= **/

    override fun onLocationPermissionResult(isGranted: Boolean){
        // Stores are fetched whether or not permission was granted; the response reaches
        // showStores through the observers set in observeRepository.
        presenter.refreshStores()
    }

    override fun onViewReady() {
        super.onViewReady()
        binding?.storesTitle?.text = getString(if(scheduled) R.string.stores_for_later else R.string.stores_for_now)
        bindButtons()
        observeRepository()
        bindStoreList()
    }

    override fun onDestroyView() {
        locationSubscriptions.clear()
        super.onDestroyView()
    }

    override fun showStores(stores: List<Store>){
        super.showStores(stores)
        binding?.loadingLayout?.root?.visibility = View.GONE
        this.stores = stores
        // The list is drawn first without section titles, using whatever distances the stores
        // already carry, so it appears before a location fix arrives.
        refreshStores(false)
        observeMapEvents()
    }

    /** ================= OBSERVERS ============================================== **/

    private fun observeRepository() {
        val repo = presenter.getRepoLiveData()
        repo.data.observe(this, presenter.getStoresObserver())
        repo.error.observe(this, presenter.getStatusObserver())
        presenter.requestLocationPermissions(requireActivity())
    }

    private fun observeMapEvents(){
        // Each showStores call restarts location tracking, so earlier subscriptions are dropped
        // first to avoid duplicate updates.
        locationSubscriptions.clear()
        LocationPicker().apply {
            locationSubscriptions.add(getLocationUpdates()
                .doOnNext { location -> recalculateDistances(location) }
                .subscribe())
            locationSubscriptions.add(getGpsDisabledEvents()
                .doOnNext {
                    // With GPS off, the list is redrawn without section titles and the last known
                    // distances stay as they are.
                    refreshStores(false)
                    snackbarHelper?.showSnackBar(resources.getString(R.string.failed_to_get_address))
                }
                .subscribe())
            requestLocation(requireActivity())
        }
    }

    private fun observeStoreDialog(){
        mapFragment.confirmSubject
            .doOnNext {
                // Carry-out is set for both answers before branching.
                orderModel.orderType = OrderType.CARRYOUT.method
                // true goes straight to the menu; false reports the store saved in OrderState by
                // applyStore.
                if(it) {
                    mapFragment.appNavigator?.openMenu()
                } else{
                    this.orderModel.store?.let { storeChosen(it) }
                }
                dismiss()
            }
            .subscribe()
        mapFragment.mapReadySubject
            .doOnNext {
                // Ends the refresh spinner that a store tap started in bindStoreList.
                setRefreshing(false)
            }
            .subscribe()
    }

    /** ================= INIT ============================================================= **/

    private fun bindButtons(){
        binding?.btnCancel?.onClick { dismiss() }
        binding?.btnClear?.onClick {
            // Hides the content, the map container and the clear button, and shows the empty
            // layout instead.
            setContentVisible(visible = false)
        }
    }

    private fun bindStoreList(){
        binding?.storesList?.adapter = storeAdapter
        storeAdapter.storeSubject
            .doOnNext {
                // The spinner stays on until the map reports ready.
                setRefreshing(true)
                setContentVisible(true)
                applyStore(it)
            }
            .subscribe()
    }
    
    /** ================= API ================================================================== **/

    private fun applyStore(store: Store) {
        orderModel.store = store
        orderModel.isScheduled = scheduled
        // The first tap opens the map in the locationPickerFragment container and subscribes to
        // its events; later taps while it is shown only rebind the details and move the camera.
        if (!mapFragment.isVisible) {
            appNavigator?.openCarryOutMap(childFragmentManager, mapFragment, R.id.locationPickerFragment)
            observeStoreDialog()
        } else {
            mapFragment.bindStoreDetails()
            mapFragment.moveToStore()
        }
    }

    private fun refreshStores(isLocationFound: Boolean) {
        // A null or empty cache returns early, leaving the adapter's previous items in place.
        val stores = this.stores?.takeIf { it.isNotEmpty() } ?: return
        val sortedStores = stores.sortedWith(DistanceComparator()).filterNotNull().toMutableList()
        // This is set on the adapter class rather than on storeAdapter, so every StoresAdapter
        // sees the same value.
        StoresAdapter.sectionTitlesEnabled = isLocationFound
        storeAdapter.setItems(sortedStores)
    }

    private fun setContentVisible(visible: Boolean){
        binding?.contentLayout?.visibility = if(visible) View.VISIBLE else View.GONE
        binding?.btnClear?.visibility = if(visible) View.VISIBLE else View.GONE
        // Re-enabled on every toggle, whether the button is being shown or hidden.
        binding?.btnClear?.isEnabled = true
        binding?.locationPickerFragment?.visibility = if(visible) View.VISIBLE else View.GONE
        setEmptyVisible(isVisible = !visible)
    }

    private fun setEmptyVisible(isVisible: Boolean){
        binding?.noStoresLayout?.visibility= if(isVisible) View.VISIBLE else View.GONE
    }

    private fun recalculateDistances(location: LatLng){
        stores?.forEach{
            // A null location entry or a store without coordinates gets 0f.
            it?.distance = calculateDistance(it, location)
        }
        refreshStores(true)
    }

    private fun calculateDistance(item: Store?, location: LatLng?): Float {
        // For example, 2,600 m gives 2.6 km and rounds to 3; 2,400 m gives 2. Math.rint rounds
        // halves to even, so 2,500 m gives 2.
        var distanceInKm = 0f
        val distances = FloatArray(3)
        val latitude: Double? = item?.latitude
        val longitude: Double? = item?.longitude
        if (latitude != null && longitude != null && location != null) {
            // The first element of the result array is the distance in metres.
            Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, distances)
            distanceInKm = Math.rint((distances[0] / 1000).toDouble()).toFloat()
        }
        return distanceInKm
    }

    private fun storeChosen(store: Store) {
        navigator?.selectStore(store)
        // The store goes in a bundle under "Store Selection" for whichever listener is registered
        // for this request key.
        setFragmentResult(
            "6",
            bundleOf(Pair("Store Selection", store))
        )
    }

    class DistanceComparator : java.util.Comparator<Store?> {
        override fun compare(a: Store?, b: Store?): Int {
            // The nearest store sorts first; a null store, or one without coordinates (so no
            // distance, 0f), sorts last.
            return compareValues(km(a), km(b))
        }

        /**
         * For example, stores at 3 km and 1 km plus one without coordinates sort as 1, 3, then the
         * one without coordinates.
         */
        private fun km(s: Store?) = s?.takeIf { it.latitude != null && it.longitude != null }?.distance ?: Float.MAX_VALUE
    }
}
