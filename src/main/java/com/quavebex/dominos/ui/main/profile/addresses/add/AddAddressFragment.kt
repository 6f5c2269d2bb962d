/*
 * A bottom sheet where the user picks an address in one of three ways: by typing with place
 * autocomplete, by long-pressing the map, or by using the device location. Each of these moves the
 * camera and sets nearbyCheckPending. When the camera goes idle, onCameraIdle reverse-geocodes the
 * map centre. The result reaches showGoogleResult, which rebuilds address and writes it into the
 * text field. The save button asks the presenter for a store at the address coordinates, and
 * showStoreByCoords emits on selectedAddressSubject only when a store exists. A SearchState kept
 * in state decides which views are visible, via setState and applyState.
 */
package com.quavebex.dominos.ui.main.profile.addresses.add

import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.GoogleMap as GoogleMapWrapper
import com.google.android.gms.maps.OnMapReadyCallback as MapCallbacks
import com.google.android.gms.maps.SupportMapFragment as MapSupportFragment
import com.google.android.gms.maps.model.MarkerOptions as MarkerConfig
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as setOnSafeClickListener
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import decoration.ItemSpacingDecoration
import locale.LocaleManager
import location.LocationPicker
import app.base.BaseBottomSheetDialogFragment
import app.databinding.AddAddressBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.quavebex.dominos.R
import com.quavebex.dominos.controllers.autocomplete.PlaceAutocomplete
import com.quavebex.dominos.io.models.autoComplete.Address
import com.quavebex.dominos.io.models.google.GoogleResponse
import com.quavebex.dominos.io.models.profile.ProfileStoreCoordRequest
import com.quavebex.dominos.io.models.profile.StoreByCoords
import com.quavebex.dominos.ui.main.adapters.addNewAddress.AddNewAddressAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * The fragment registers itself as the map's camera-idle, long-click and click listener in
 * setupMap. It is also the callback given to getMapAsync.
 */
class AddAddressFragment :
    BaseBottomSheetDialogFragment<AddAddressBinding, AddAddressView, AddAddressViewModel>(),
    AddAddressView, MapCallbacks, GoogleMapWrapper.OnCameraIdleListener,
    GoogleMapWrapper.OnMapLongClickListener, GoogleMapWrapper.OnMapClickListener {

    companion object {
    }

    /**
     * Injected lazily through Koin and exposed to the base class as presenter.
     */
    private val viewModel: AddAddressViewModel by viewModel()
    /**
     * Stays null until onMapReady runs, and every map call uses a safe call, so map work before
     * then does nothing.
     */
    private var googleMap: GoogleMapWrapper? = null
    /**
     * Set in setupSearchResults during onViewReady, so adapter calls made before that do nothing.
     */
    private var addressAdapter: AddNewAddressAdapter? = null
    // The sheet is shown again as the same instance, so these are held apart from the base bag.
    private val locationSubscriptions = CompositeDisposable()

    override val presenter: AddAddressViewModel
        get() = viewModel

    override fun shouldExpandOnDrag(): Boolean = true

    /**
     * clear, unlike dispose, leaves the bag usable, so the locate button still works after the
     * view is recreated.
     */
    override fun onDestroyView() {
        locationSubscriptions.clear()
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddAddressBinding {
        return AddAddressBinding.inflate(inflater, container, false)
    }

    /**
     * Callers subscribe here. The selected-address subject fires after a store is found, and the
     * store subject fires from the manual address button.
     */
    fun getSelectedAddressSubject(): io.reactivex.subjects.PublishSubject<Address> = selectedAddressSubject
    fun getStoreSubject(): io.reactivex.subjects.PublishSubject<Address> = storeSubject

    /**
     * START, CAMERA_MOVING and FIND_LOC_MANUALLY have no own branch in applyState and fall to its
     * else case.
     */
    enum class SearchState(val value: Int) {
        START(1),
        LOADING(2),
        CAMERA_MOVING(3),
        LONG_CLICK(4),
        SEARCH(5),
        SEARCH_EMPTY(6),
        SEARCH_EMPTY_FIND_MANUALLY(7),
        SELECT_PLACE(8),
        FIND_LOC_MANUALLY(9),
        LOC_ME(10)
    }

    private var searchActive = false
    /**
     * While true, a non-empty text change does not query autocomplete, so writing a resolved
     * address into the field starts no new search. Any touch on the field resets it to false.
     */
    private var googleResponseReceived = false
    private val autocompleteController = PlaceAutocomplete()
    private val searchActiveSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Gates reverse geocoding in onCameraIdle. Only a long click, a picked prediction, a
     * selected list item or a located position sets it. A result or a plain tap clears it.
     */
    private var nearbyCheckPending = true
    /**
     * The current candidate. A place lookup or a geocode result replaces it as a whole.
     */
    private var address: Address = Address()
    private var state = SearchState.START
    private val selectedAddressSubject: io.reactivex.subjects.PublishSubject<Address> = io.reactivex.subjects.PublishSubject.create()
    private val storeSubject: io.reactivex.subjects.PublishSubject<Address> = io.reactivex.subjects.PublishSubject.create()

    /**
     * The map fragment and Places are set up once per fragment instance, before any view binding
     * exists. onMapReady arrives later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addMapFragment()
        initAutocomplete()
    }

    /**
     * Order: LiveData observers, then the text and result pipelines with the adapter, and the
     * click listeners last.
     */
    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        setupFromAddress()
        setupClickListeners()
    }

    private fun addMapFragment() {
        val fragment = MapSupportFragment.newInstance()
        childFragmentManager.beginTransaction()
            .add(R.id.addAddressMapFragment, fragment)
            .commit()
        fragment.getMapAsync(this)
    }

    private fun initAutocomplete() {
        autocompleteController.initPlaces(requireActivity())
    }

    private fun observeViewModel() {
        // Each LiveData is observed with the fragment as owner and feeds observers that the view
        // model itself provides.
        presenter.googleLiveData().data.observe(this, presenter.googleResult)
        val profileAddressLiveData = presenter.profileAddressLiveData()
        profileAddressLiveData.data.observe(this, presenter.storeResult)
        profileAddressLiveData.error.observe(this, presenter.requestStatus)
        presenter.authLiveData().data.observe(this, presenter.autoSignInResult)
    }

    private fun setupClickListeners() {
        binding?.locateMeButton?.let { v ->
            v.setOnSafeClickListener {
                setState(SearchState.LOC_ME)
                requestLocationPermission()
            }
        }
        // Emptying the field makes the debounced text stream report SEARCH_EMPTY about 500 ms
        // later. The current address, even if incomplete, is then pushed to the store subject.
        binding?.manualAddressButton?.let { v ->
            v.setOnSafeClickListener {
                removeAddressText()
                addressAdapter?.clear()
                binding?.rootLayout?.let { root -> hideKeyboardFrom(root) }
                getStoreSubject().onNext(address)
            }
        }
        binding?.saveButton?.let { v ->
            v.setOnSafeClickListener {
                // Nothing is sent unless the address reports that it has one. The request carries
                // lat, lng and the combined latlng.
                if (address.hasAddress()) {
                    val request = ProfileStoreCoordRequest().getStoreCoordRequest(address.lat, address.lng, address.latlng)
                    presenter.fetchStoreByCoords(request)
                }
            }
        }
    }

    private fun requestLocationPermission() {
        // Old subscriptions are dropped first so that repeated taps do not stack up location
        // listeners.
        locationSubscriptions.clear()
        val picker = LocationPicker()

        locationSubscriptions.add(picker.getLocationUpdates()
            .doOnNext {
                // Each fix re-arms reverse geocoding, so the idle after this zoom-16 move resolves
                // the location into an address.
                nearbyCheckPending = true
                moveCamera(it, 16f)
            }
            .subscribe())

        locationSubscriptions.add(picker.getGpsDisabledEvents()
            .doOnNext {
                snackbarHelper?.let { helper ->
                    helper.showMessageWithCallback(resources.getString(R.string.GPS_off))
                }
            }
            .subscribe())

        picker.requestLocation(requireActivity())
    }

    /**
     * The base handling runs first. The address is emitted only when hasStore is true, so a point
     * with no store emits nothing.
     */
    override fun showStoreByCoords(storeByCoords: StoreByCoords) {
        super.showStoreByCoords(storeByCoords)
        if (storeByCoords.hasStore) {
            emitSelectedAddress()
        }
    }

    private fun emitSelectedAddress() {
        selectedAddressSubject.onNext(address)
    }

    private fun setPlaceholderVisibility(show: Boolean) {
    }

    /**
     * The recycler, the list container and the store header are shown or hidden together.
     */
    private fun setSearchVisibility(visible: Boolean) {
        binding?.addressesRecycler?.visibility =
            if (visible) View.VISIBLE else View.GONE
        setListVisibility(visible)
        setStoreVisibility(visible)
    }

    private fun setStoreVisibility(visible: Boolean) {
        binding?.storeHeader?.contentLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setListVisibility(visible: Boolean) {
        binding?.listContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setProgressVisibility(visible: Boolean) {
        binding?.progressView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setLocateButtonVisibility(visible: Boolean) {
        binding?.locateMeButton?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Showing the map also shows the locate button, and hiding it hides the button.
     */
    private fun setMapStateVisibility(visible: Boolean) {
        binding?.mapLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        setLocateButtonVisibility(visible)
        setPlaceholderVisibility(visible)
    }

    private fun showSearchingState() {
        setMapStateVisibility(true)
        setSearchVisibility(false)
    }

    /**
     * The locate button is hidden last because setMapStateVisibility has just made it visible.
     */
    private fun showPlaceSelected() {
        setMapStateVisibility(true)
        setProgressVisibility(true)
        setSearchVisibility(false)
        setLocateButtonVisibility(false)
    }

    private fun showSearchResults() {
        setMapStateVisibility(false)
        setProgressVisibility(false)
        setSearchVisibility(true)
    }

    private fun setState(newState: SearchState) {
        state = newState
        applyState()
    }

    /**
     * Below STARTED the new state is stored but no views change until a later setState call.
     */
    private fun applyState() {
        if (!lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED
            )
        ) return
        // For example, LOC_ME shows the map with progress, while SEARCH_EMPTY_FIND_MANUALLY shows
        // the map and list but hides the store header.
        when (state) {
            SearchState.SEARCH -> showSearchResults()
            SearchState.LOADING,
            SearchState.SEARCH_EMPTY -> showSearchingState()
            SearchState.LOC_ME -> {
                showSearchingState()
                setProgressVisibility(true)
            }
            SearchState.LONG_CLICK -> {
                setMapStateVisibility(true)
                setProgressVisibility(true)
                setSearchVisibility(false)
            }
            SearchState.SEARCH_EMPTY_FIND_MANUALLY -> {
                setMapStateVisibility(true)
                setListVisibility(true)
                setStoreVisibility(false)
            }
            SearchState.SELECT_PLACE -> showPlaceSelected()
            else -> setMapStateVisibility(true)
        }
    }

    /**
     * If address already holds an address when the view is ready, progress is shown and the text
     * is filled in.
     */
    private fun setupFromAddress() {
        observeClearAndQuery()
        setupSearchResults()
        if (address.hasAddress()) {
            setProgressVisibility(true)
            updateAddressText()
        }
    }

    /**
     * A selected row re-arms reverse geocoding and passes both parts of the emitted pair to
     * fetchPlaceDetails.
     */
    private fun setupSearchResults() {
        observeAutocomplete()
        val adapter = AddNewAddressAdapter()
        adapter.selectionSubject
            .doOnNext {
                nearbyCheckPending = true
                autocompleteController.fetchPlaceDetails(it.first, it.second)
            }
            .doOnError { }
            .subscribe()
        addressAdapter = adapter
        binding?.addressesRecycler?.let { rv ->
            rv.adapter = addressAdapter
            // A transparent colour with a size of 1f, used as spacing between rows.
            val spacing = ContextCompat.getColor(rv.context, R.color.transparent)
            rv.addItemDecoration(
                ItemSpacingDecoration(rv.context, spacing, 1f)
            )
        }
    }

    /**
     * The predictions are copied into the adapter. An empty list also clears the adapter and
     * switches to SEARCH_EMPTY_FIND_MANUALLY.
     */
    private fun observeAutocomplete() {
        autocompleteController.predictionsSubject
            .doOnNext { predictions ->
                val list = ArrayList<AutocompletePrediction>()
                for (prediction in predictions) {
                    list.add(prediction)
                }
                addressAdapter?.setItems(list)
                if (list.isNotEmpty()) {
                    setState(SearchState.SEARCH)
                } else {
                    addressAdapter?.clear()
                    setState(SearchState.SEARCH_EMPTY_FIND_MANUALLY)
                }
            }
            .subscribe()
        // SELECT_PLACE is set before the camera moves, so isPlaceSelected is true when the later
        // geocode result is merged. Setting googleResponseReceived keeps the text that follows
        // from starting a search.
        autocompleteController.addressSubject
            .doOnNext { addressItem ->
                setState(SearchState.SELECT_PLACE)
                googleResponseReceived = true
                nearbyCheckPending = true
                address = addressItem
                addressAdapter?.clear()
                binding?.rootLayout?.let { root -> hideKeyboardFrom(root) }
                address.latlng?.let { moveCamera(it, 18f) }
            }
            .subscribe()
    }

    /**
     * The close icon is set, the state becomes LOADING, map zoom controls are enabled and the
     * built-in my-location button is turned off.
     */
    private fun setupMap() {
        binding?.storeHeader?.iconImage?.setImageResource(R.drawable.ic_root_menu_close)
        setState(SearchState.LOADING)
        googleMap?.uiSettings?.setZoomControlsEnabled(true)
        googleMap?.uiSettings?.setMyLocationButtonEnabled(false)
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setOnMapLongClickListener(this)
        googleMap?.setOnMapClickListener(this)
    }

    /**
     * A long press re-arms reverse geocoding and zooms to 18 on the pressed point, so the next
     * idle looks it up.
     */
    override fun onMapLongClick(newLocation: LatLng) {
        nearbyCheckPending = true
        setState(SearchState.LONG_CLICK)
        moveCamera(newLocation, 18f)
    }

    /**
     * Clearing the flag stops later idles from repeating the lookup. The new Address merges the
     * result with the previous address and whether a place was selected.
     */
    override fun showGoogleResult(result: GoogleResponse) {
        googleResponseReceived = true
        nearbyCheckPending = false
        setProgressVisibility(false)
        result.setFromAddressComponents()
        address = Address(result, address, isPlaceSelected())
        updateAddressText()
    }

    /**
     * States are compared through their integer values, for example 8 for SELECT_PLACE.
     */
    fun isPlaceSelected(): Boolean {
        return SearchState.SELECT_PLACE.value == state.value
    }

    /**
     * A plain tap moves nothing and only cancels a pending reverse geocode.
     */
    override fun onMapClick(newLocation: LatLng) {
        nearbyCheckPending = false
    }

    private fun observeClearAndQuery() {
        searchActiveSubject
            .doOnNext {
                if (it) {
                    addressAdapter?.clear()
                    setStoreVisibility(false)
                }
                searchActive = false
            }
            .doOnError { }
            .subscribe()

        // textChanges also emits the current text on subscription, so an empty field leads to
        // SEARCH_EMPTY. Typing "Ath" and then "Athe" within 500 ms gives a single query for
        // "Athe".
        binding?.addressInput?.let { editText ->
            disposables.add(
                editText.textChanges()
                    .map { it.toString() }
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { text ->
                        if (text.isNullOrEmpty()) {
                            addressAdapter?.clear()
                            setState(SearchState.SEARCH_EMPTY)
                        } else {
                            if (!googleResponseReceived) {
                                setState(SearchState.SEARCH)
                                // Predictions are requested with the country code "GR".
                                autocompleteController.findPredictions(text, "GR")
                            }
                        }
                        searchActiveSubject.onNext(searchActive)
                    }
            )

            // A tap on the end drawable re-applies the current address to the field
            editText.setOnTouchListener { _, event ->
                googleResponseReceived = false
                // Index 2 is the end drawable. A press whose rawX lies within that drawable's
                // width from the field's right edge rewrites the field. Returning false leaves
                // normal touch handling in place.
                if (event.action == MotionEvent.ACTION_DOWN &&
                    editText.compoundDrawables[2] != null &&
                    event.rawX >= (editText.right - editText.compoundDrawables[2].bounds.width())
                ) {
                    updateAddressText()
                }
                false
            }
        }
    }

    /**
     * An invalid address is blanked, so the field shows empty text. The setText call feeds the
     * debounced text stream.
     */
    private fun updateAddressText() {
        if (!isAddressValid()) address.fulladdress = ""
        binding?.addressInput?.setText(address.fulladdress)
    }

    /**
     * The address is invalid when street is empty or "Unnamed Road", or when the postcode is empty
     * and none of the four postcode flags is on. For example, street "Main" with an empty postcode
     * and all flags off is invalid.
     */
    private fun isAddressValid(): Boolean {
        return !(address.street.isNullOrEmpty() ||
                address.street.equals("Unnamed Road") ||
                (!FeatureFlags.isPostcodeOptional() &&
                        !FeatureFlags.isPostcodeSkipped() &&
                        !FeatureFlags.isPostcodeIgnored() &&
                        !FeatureFlags.isPostcodeNotNeeded() &&
                        address.postcode.isNullOrEmpty()))
    }

    private fun removeAddressText() {
        binding?.addressInput?.setText("")
    }

    private fun clearGoogleMap() {
        googleMap?.clear()
    }

    /**
     * The map is cleared first, so only the newest marker remains.
     */
    private fun addMarker(latlng: LatLng?) {
        clearGoogleMap()
        latlng?.let {
            MarkerConfig().position(it)?.let { marker ->
                googleMap?.addMarker(marker)
            }
        }
    }

    /**
     * A null position shows an error toast and leaves the camera where it is.
     */
    private fun moveCamera(latlng: LatLng?, zoom: Float) {
        if (latlng == null) {
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
        } else {
            addMarker(latlng)
            googleMap?.let { map ->
                map.animateCamera(CameraUpdates.newLatLngZoom(latlng, zoom))
                // Once the map has loaded, the idle listener is registered again and the load
                // callback removes itself, so this runs once per move.
                map.setOnMapLoadedCallback {
                    map.setOnCameraIdleListener(null)
                    map.setOnCameraIdleListener(this)
                    map.setOnMapLoadedCallback(null)
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMapWrapper) {
        this.googleMap = googleMap
        setupMap()
    }

    /**
     * The keyboard is hidden on every idle. A geocode request is sent only while pending and when
     * the target is inside the "GR" bounds, as a "lat,lng" string such as "37.98,23.72". The
     * language falls back to "el".
     */
    override fun onCameraIdle() {
        binding?.rootLayout?.let { root -> hideKeyboardFrom(root) }
        if (nearbyCheckPending) {
            googleMap?.let { map ->
                val language = LocaleManager.currentLanguage(requireContext()) ?: "el"
                autocompleteController.countryBounds["GR"]?.let { country ->
                    if (country.contains(map.cameraPosition.target)) {
                        presenter.searchGoogleAddress(
                            "${map.cameraPosition.target.latitude},${map.cameraPosition.target.longitude}",
                            getString(R.string.api_key_google),
                            language
                        )
                    }
                }
            }
        }
    }

    /**
     * The base handling runs first, then the message is shown through the snackbar helper if one
     * exists.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        snackbarHelper?.showMessageWithCallback(message)
    }

    /**
     * The same pattern applies: the base handling runs first, then the error is shown in the
     * snackbar if a helper exists.
     */
    override fun showGoogleError(error: String) {
        super.showGoogleError(error)
        snackbarHelper?.let { helper ->
            helper.showMessageWithCallback(error)
        }
    }
}
