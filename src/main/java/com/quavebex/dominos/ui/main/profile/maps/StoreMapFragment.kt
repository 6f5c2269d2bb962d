/*
 * Shows the order's selected store in a bottom sheet with an embedded Google map. onViewCreated
 * adds a SupportMapFragment and requests the map asynchronously. When onMapReady delivers it, the
 * map is configured, one marker is placed per store from navigator, the camera centres on the
 * selected store, and mapReadySubject emits. onViewReady fills the store text fields and wires two
 * buttons: the FAB starts a location picker that recentres and marks the user's position, and the
 * confirm button emits the selectable flag. googleMap stays null until the callback, so marker and
 * camera calls before then do nothing.
 */
package com.quavebex.dominos.ui.main.profile.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import utils.setDebouncedOnClickListener as setThrottledClick
import location.LocationPicker
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import app.base.BaseBottomSheetDialogFragment
import app.databinding.StoreMapBinding
import app.domain.OrderState
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.ui.base.MvpView
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * selectable is not read by the map itself; it is only the value pushed on confirmSubject.
 */
class StoreMapFragment(private val selectable:Boolean = false): BaseBottomSheetDialogFragment<StoreMapBinding, MvpView, StoreMapPresenter>(),
    MvpView,
    OnMapReadyCallback {
    override val presenter: StoreMapPresenter by viewModel()
    private var googleMap: GoogleMap? = null
    private val storeViewModel by inject<OrderState>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val confirmSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()
    /**
     * Emits true twice per map load: first from moveCameraTo inside configureMap, then from
     * onMapReady. It also emits on every later camera move, including picker updates.
     */
    val mapReadySubject = io.reactivex.subjects.PublishSubject.create<Boolean>()
    /**
     * Holds only the current picker's subscriptions; cleared on each FAB tap and in onDestroyView
     * so older picker updates stop arriving.
     */
    private val locationSubscriptions = CompositeDisposable()

    override fun onViewReady() {
        super.onViewReady()
        setupViews()
        bindStoreDetails()
        bindClicks()
    }

    // Map-ready callback of the map fragment
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        configureMap()
        mapReadySubject.onNext(true)
    }

    private fun addStoreMarkers(){
        navigator?.getStores()?.let{
            // Null entries in the store list are skipped rather than failing the loop.
            for(store:Store? in it){
                if (store != null) {
                    addMarkerIcon(store)
                }
            }
        }
    }

    private fun addMarkerIcon(store: Store) {
        val latitude = store.latitude
        // A marker point exists only when both latitude and longitude are non-null; otherwise the
        // store gets no marker.
        val markerPoint = latitude?.toDouble()?.let { lat ->
            store.longitude?.toDouble()?.let {
                store.getLatLnn(lat, it)
            }
        }

        markerPoint?.let {location->
            googleMap?.addMarker(
                MarkerOptions().position(location)
                    .icon(createMarkerIcon(requireActivity(), R.drawable.trinidad_flag))
            )
        }

    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap because map markers take a
     * BitmapDescriptor, not a drawable. Returns null when the resource cannot be loaded.
     */
    private fun createMarkerIcon(context: Context, @DrawableRes icon: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, icon)
        if (drawable != null) {
            // Bounds must be set before draw; a drawable with empty bounds renders nothing onto
            // the canvas.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return null
    }


    private fun observeLocationPicker(){
        // Each FAB tap creates a new picker with its own subscriptions, dropping the last tap's.
        locationSubscriptions.clear()
        LocationPicker().apply {
            locationSubscriptions.add(getLocationUpdates().doOnNext {
                moveCameraTo(it)
                addMarker(it)
            }.subscribe())

            locationSubscriptions.add(getGpsDisabledEvents().doOnNext {
                // Shown when the picker reports that GPS is off, instead of moving the camera.
                snackbarHelper?.showSnackBar(resources.getString(R.string.f_home_error_location))
            }.subscribe())
            requestLocation(requireActivity())
        }

    }

    private fun setupViews() {
    }

    private fun addMapFragment() {
        SupportMapFragment.newInstance().apply {
            this@StoreMapFragment.childFragmentManager.beginTransaction()
                .add(R.id.mapFragment2, this)
                .commit()
            // The map arrives later through onMapReady; nothing may touch googleMap until then.
            getMapAsync(this@StoreMapFragment)
        }
    }

    private fun addMarker(location: LatLng?) {
        location?.let {
            googleMap?.addMarker(MarkerOptions().position(it))
        }
    }

    private fun bindClicks() {
        binding?.fab?.run {
            setThrottledClick {
                observeLocationPicker()
            }
        }

        binding?.confirmButton?.run {
            setThrottledClick {
                confirmSubject.onNext(selectable)
            }
        }
    }

    private fun configureMap(){
        this.googleMap?.run {
            // Zoom buttons are shown, while the built-in my-location button is hidden because the
            // FAB starts location lookup instead.
            uiSettings?.setZoomControlsEnabled(true)
            uiSettings?.setMyLocationButtonEnabled(false)
        }
               // Runs after googleMap is assigned; before that, both calls would silently do
               // nothing.
               addStoreMarkers()
               moveToStore()
    }


    private fun moveCameraTo(location: LatLng?) {
        location?.run {
            // Zoom level 15 is fixed for both the store position and picker updates.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(this, 15f))
        }
        // Emits even when location is null and the camera did not move.
        mapReadySubject.onNext(true)
    }

    override fun onDestroyView() {
        // Cleared before super so picker callbacks stop before the view and binding go away.
        locationSubscriptions.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            addMapFragment()
    }

    fun bindStoreDetails(){
        binding?.storeName?.apply {
            // If no store is selected, these fields receive null text.
            text = storeViewModel.store?.storeName
        }

        binding?.storeDistance?.apply {
            text = storeViewModel.store?.getDistanceText()
        }

        binding?.storeAddress?.apply {
            text = storeViewModel.store?.fullAddress
        }

    }

    fun moveToStore() {
        // Builds the LatLng directly; a missing store or coordinate leaves the camera where it is.
        val location = storeViewModel.store?.latitude?.toDouble()?.let {lat->
            storeViewModel.store?.longitude?.toDouble()?.let {
                LatLng(lat,it)
            }
        }
        moveCameraTo(location)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StoreMapBinding {
        return StoreMapBinding.inflate(inflater, container, false)
    }
}
