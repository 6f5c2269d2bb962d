/*
 * Shows stores on a map inside a bottom sheet and tracks the device location. onCreate adds a map
 * fragment whose async callback keeps the map, configures it, draws store markers and starts
 * location updates. Stores come from the navigator's cache when present; otherwise the presenter
 * loads them, and onStoresLoaded caches them in the navigator and draws again. Each store marker
 * is mapped to its store, so clicking its info window can show that store's delivery and carry-out
 * hours.
 */
package com.quavebex.dominos.ui.main.profile.information.stores

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.base.BaseBottomSheetDialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.address.stores.StoresResponse
import app.databinding.FragmentHostBinding
import utils.setDebouncedOnClickListener as setOnClick
import location.LocationPicker
import org.koin.androidx.viewmodel.ext.android.viewModel
import styles.PasswordStrength

class StoresFragment
    : BaseBottomSheetDialogFragment<FragmentHostBinding, StoresView, StoresViewModel>(), StoresView,
    OnMapReadyCallback {

    override val presenter by viewModel<StoresViewModel>()

    private var map: GoogleMap? = null
    // Filled by addStoreMarker and read by updateInfoWindow to look up the clicked marker's store.
    private val storeByMarker = hashMapOf<Marker, Store>()

    private fun addStoreMarker(store: Store) {
        val lat = store.latitude?.toDouble()
        val lng = store.longitude?.toDouble()
        // A store missing either coordinate gets no marker.
        val latLng = if (lat != null && lng != null) store.getLatLnn(lat, lng) else null
        // The marker is recorded only when addMarker returns one, so nothing is stored while the
        // map is still null.
        latLng?.let { coordinates ->
            map?.addMarker(
                MarkerOptions().position(coordinates).title("${store.storeName} ${store.fullAddress}")
                    .icon(createMarkerIcon(requireActivity(), R.drawable.ic_store))
            )
        }?.also { marker ->
            storeByMarker.put(marker, store)
        }
    }

    // Rasterises the drawable at its intrinsic size onto an ARGB_8888 bitmap, since the map takes
    // marker icons as bitmap descriptors; returns null if the resource cannot be loaded.
    private fun createMarkerIcon(context: Context, @DrawableRes resId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resId)
        return drawable?.let {
            val mDrawable: Drawable = it
            mDrawable.setBounds(0, 0, mDrawable.intrinsicWidth,
                mDrawable.intrinsicHeight)
            val mBitmap: Bitmap = Bitmap.createBitmap(
                mDrawable.intrinsicWidth, mDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(mBitmap)
            mDrawable.draw(mCanvas)
            return BitmapDescriptorFactory.fromBitmap(mBitmap)
        }
    }

    private fun showStoresOnMap() {
        // For example, on the first map-ready call with an empty cache this requests stores, and
        // the later onStoresLoaded call comes back here to draw them from the cache.
        if (navigator?.hasStores() == true) {
            // Null entries in the cached list are skipped.
            navigator?.getStores()?.filterNotNull()?.forEach {
                addStoreMarker(it)
            }
        } else {
            requestStores()
        }
    }

    private fun subscribeToMapEvents() {
        // Each call creates a new picker and new subscriptions, added to disposables; every
        // location update recentres the camera and adds another location marker.
        LocationPicker().apply {
            disposables.add(getLocationUpdates()
                .doOnNext {
                    moveCamera(it)
                    addLocationMarker(it)
                }
                .subscribe())
            disposables.add(getGpsDisabledEvents()
                .doOnNext {
                    snackbarHelper?.showSnackBar(resources.getString(R.string.config_locations_not_available))
                }
                .subscribe())
            requestLocation(requireActivity())
        }
    }

    // Uses the fragment as lifecycle owner, so the observers stop when it is destroyed.
    private fun observeViewModel() = presenter.run {
        repositoryState.run {
            data.observe(this@StoresFragment, storesObserver)
            error.observe(this@StoresFragment, resultObserver)
        }
    }

    private fun requestStores() = presenter.loadStores()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHostBinding {
        return FragmentHostBinding.inflate(inflater, container, false)
    }

    override fun onStoresLoaded(stores: StoresResponse) {
        super.onStoresLoaded(stores)
        hideActivityDialog()
        // Caches the stores before drawing, since showStoresOnMap reads them from the navigator.
        navigator?.setStores(stores.stores)
        showStoresOnMap()
    }

    override fun onStoresError(error: String) {
        super.onStoresError(error)
        hideActivityDialog()
        snackbarHelper?.showMessageWithCallback(error)
    }

    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        bindButtons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addMapFragment()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // map must be assigned before initMap, because every map call in this class is null-safe
        // and would do nothing.
        map = googleMap
        initMap()
        subscribeToMapEvents()
    }

    private fun addLocationMarker(latLng: LatLng?) {
        latLng?.let { location ->
            MarkerOptions().position(location)?.let {
                map?.addMarker(it)
            }
        }
    }

    private fun bindButtons() {
        binding?.run {
            button?.setOnClick { dismiss() }
            // The fab restarts location tracking, adding another set of subscriptions.
            fab?.setOnClick { subscribeToMapEvents() }
        }
    }

    private fun addMapFragment() {
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, mapFragment)
            .commit()
        mapFragment.getMapAsync(this)
    }

    override fun shouldExpandOnDrag() = true

    private fun initMap() {
        with(map) {
            // A click on any marker's info window shows that marker's store hours in a snackbar.
            this?.setOnInfoWindowClickListener(::updateInfoWindow)
            this?.uiSettings?.setZoomControlsEnabled(true)
            this?.uiSettings?.setMyLocationButtonEnabled(true)
            showStoresOnMap()
        }
    }

    private fun updateInfoWindow(marker: Marker) {
        // A marker with no store, such as a location marker, yields null, and both hour lists fall
        // back to empty text.
        val store = storeByMarker.get(marker)
        val info = SpannableStringBuilder()
            .append(PasswordStrength.style(resources.getString(R.string.config_deliver_hours), resources.getDimension(R.dimen.textSizeSmall), Color.GRAY))
            .append("\n")
            .append(store?.schedule?.delivery?.let { it.joinToString("\n") } ?: "")
            .append("\n\n")
            .append(PasswordStrength.style(resources.getString(R.string.config_carryout_hours), resources.getDimension(R.dimen.textSizeSmall), Color.GRAY))
            .append("\n")
            .append(store?.schedule?.carryOut?.let { it.joinToString("\n") } ?: "")

        snackbarHelper?.showSpannableMessage(info)
    }

    private fun moveCamera(latLng: LatLng) {
        // Centres on the location at zoom level 12.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
    }
}
