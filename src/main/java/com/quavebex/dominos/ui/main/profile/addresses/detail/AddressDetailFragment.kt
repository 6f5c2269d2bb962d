/*
 * Lets the user fill in or edit a delivery address in a bottom sheet and save it through the view
 * model. populateFields copies the address given by setAddress into the inputs. bindValidators
 * writes every edit back into that same object and combines the per-field checks into the
 * addressResolved flag, which gates the save button. Depending on setFieldsEnabled, saving either
 * adds the address directly or first geocodes it through a Google lookup and a
 * store-by-coordinates check, and the view callbacks at the end carry that chain forward.
 * setAddress and setFieldsEnabled must be called before the view is ready, because onViewReady
 * reads both through populateFields.
 */
package com.quavebex.dominos.ui.main.profile.addresses.detail

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.BaseBottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.countryCode.CountryCode
import com.quavebex.dominos.io.models.google.GoogleResponse
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.io.models.profile.ProfileStoreCoordRequest
import com.quavebex.dominos.io.models.profile.StoreByCoords
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeFragment
import app.databinding.AddressDetailBinding
import extensions.setInputText
import extensions.validator
import locale.LocaleManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.CountryCodeResolver
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import logging.ErrorReporter

class AddressDetailFragment : BaseBottomSheetDialogFragment<AddressDetailBinding, AddressDetailView, AddressDetailViewModel>(), AddressDetailView {
    /**
     * The address being edited. Every validator writes its trimmed input straight into it, so it
     * holds the latest text; while it is null, lookups and saves do nothing.
     */
    private var profileAddress: ProfileAddress? = null
    /**
     * Gates saving. It is set from the combined validation, reset to fieldsValid by a Google
     * result, and cleared by a Google error or any view-model message.
     */
    private var addressResolved: Boolean = false
    /**
     * Last combined validation result, kept so a Google result can restore addressResolved after
     * it was cleared.
     */
    private var fieldsValid: Boolean = false
    /**
     * Tells whether the current validators also flag empty required fields. Edit mode sets it from
     * the start; a new address gets it on its first save press.
     */
    private var blankErrorsBound: Boolean = false
    /**
     * When false, the street, number, postal code and area inputs are disabled and number edits
     * start lookups. When true, saving runs the lookup and the store check before adding.
     */
    private var fieldsEnabled: Boolean = false
    private val viewModel: AddressDetailViewModel by viewModel()

    override val presenter: AddressDetailViewModel
        get() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddressDetailBinding {
        val binding: AddressDetailBinding = AddressDetailBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Does nothing without a street. Example: street "Main", number "12", empty city and postal
     * "10558" give the query "Main 12  10558", since empty parts leave double spaces. The language
     * falls back to "el" when LocaleManager gives none.
     */
    private fun lookupAddressWithNumber(number: String) {
        val address = profileAddress?.street ?: return
        val context = requireContext()
        val language = LocaleManager.currentLanguage(context) ?: "el"
        val city = profileAddress?.city?.takeIf { it.isNotEmpty() } ?: ""
        val postal = profileAddress?.postalCode?.takeIf { it.isNotEmpty() } ?: ""
        presenter.searchGoogleAddress("$address $number $city $postal", getString(R.string.google_places_key), language)
    }

    /**
     * The profile address stream feeds both the store result and the save result observers, so
     * each response reaches both; its errors go to the request status.
     */
    private fun observeViewModel() {
        val vm: AddressDetailViewModel = presenter
        vm.googleLiveData().data.observe(this, vm.googleResult)
        val profile: RepoLiveData = vm.profileAddressLiveData()
        profile.data.observe(this, vm.storeResult)
        profile.data.observe(this, vm.addressSaveResult)
        profile.error.observe(this, vm.requestStatus)
    }

    // When loading is true, empty required fields are reported as errors as well.
    private fun bindValidators(loading: Boolean = false) {
        // Without a binding there are no inputs to watch, so nothing is subscribed and the flags
        // keep their values.
        val binding = binding ?: return
        blankErrorsBound = loading
        val subscription = this.disposables
        // Each check also copies the trimmed text into profileAddress. A field whose validator
        // yields null counts as always valid.
        val isValidName: Flowable<Boolean> = binding.nameInput.validator(
            monitorBlank = loading,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.friendlyName = value
            value.isNotEmpty()
        } ?: Flowable.just(true)

        val isValidPhone: Flowable<Boolean> = binding.phoneInput.validator(
            monitorBlank = loading,
            errorMessage = getString(R.string.validation_phone_invalid)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.phone = value
            value.isNotEmpty() && CountryCodeResolver.isValidPhone(value)
        } ?: Flowable.just(true)

        // Floor, door bell and instructions are optional: their checks always pass and only store
        // the text.
        val isValidFloor: Flowable<Boolean> = binding.floorInput.validator(
            monitorBlank = false,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.floor = value
            true
        } ?: Flowable.just(true)

        val isValidDoorBell: Flowable<Boolean> = binding.nameOfDoorBellInput.validator(
            monitorBlank = false,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.doorBell = value
            true
        } ?: Flowable.just(true)

        val isValidInstructions: Flowable<Boolean> = binding.deliveryInstructionsInput.validator(
            monitorBlank = false,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.deliveryComments = value
            true
        } ?: Flowable.just(true)

        val isValidNumber: Flowable<Boolean> = binding.numberInput.validator(
            monitorBlank = loading,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.number = value
            // While the location fields are locked, each number edit starts a Google lookup, whose
            // result arrives later in showGoogleResult.
            if (!fieldsEnabled) {
                lookupAddressWithNumber(value)
            }
            value.isNotEmpty()
        } ?: Flowable.just(true)

        val isValidStreet: Flowable<Boolean> = binding.streetInput.validator(
            monitorBlank = loading,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.street = value
            value.isNotEmpty()
        } ?: Flowable.just(true)

        val isValidPostalCode: Flowable<Boolean> = binding.poCodeInput.validator(
            monitorBlank = loading,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.postalCode = value
            value.isNotEmpty()
        } ?: Flowable.just(true)

        val isValidArea: Flowable<Boolean> = binding.areaInput.validator(
            monitorBlank = loading,
            errorMessage = getString(R.string.validation_field_required)
        ) { text: CharSequence ->
            val value = text.toString().trim()
            profileAddress?.area = value
            value.isNotEmpty()
        } ?: Flowable.just(true)

        // The address counts as resolved only while every field is valid.
        Flowables.combineLatest(
            isValidName,
            isValidPhone,
            isValidFloor,
            isValidDoorBell,
            isValidInstructions,
            isValidNumber,
            isValidStreet,
            isValidPostalCode,
            isValidArea
        ) { validName: Boolean, validPhone: Boolean, validFloor: Boolean, validDoorBell: Boolean, validInstructions: Boolean, validNumber: Boolean, validStreet: Boolean, validPostal: Boolean, validArea: Boolean ->
            (((((((validName && validPhone) && validFloor) && validDoorBell) && validInstructions) && validNumber) && validStreet) && validPostal) && validArea
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it: Boolean ->
                fieldsValid = it
                // Each emission also overwrites addressResolved, so after a Google error a later
                // field edit is enough to mark the address resolved again. combineLatest emits
                // only after every field has emitted once.
                addressResolved = it
            }) { t: Throwable -> ErrorReporter.report(t) }
            .also { subscription.add(it) }
    }

    private fun showCountryCode(code: CountryCode) {
        binding?.countryCodeText?.let { hideKeyboardFrom(it) }
        // Stores the resolved code's own value, replacing the string that populateFields looked it
        // up with.
        profileAddress?.countryCode = code.code.toString()
        // The label shows the flag emoji, the code and a down-pointing triangle.
        binding?.countryCodeText?.text = "${code.emoji} ${code.code} \u25bc"
    }

    private fun closeWithResult() {
        val intent: Intent = Intent()
        // Reports success to the parent fragment with an empty intent and the target request code;
        // the sheet is not dismissed here.
        parentFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    private fun setupButtons() {
        binding?.saveButton?.onClick {
            // This fixed type is set on every save press, before any check.
            profileAddress?.type = 3
            // The first save press of a new address rebinds the validators, so empty required
            // fields now show errors.
            if (!blankErrorsBound) {
                bindValidators(true)
            }
            val editMode = profileAddress?.isEditMode == true
            // Edit mode with a resolved address updates directly, with no lookup or store check.
            if (editMode && addressResolved) {
                val addr = profileAddress ?: return@onClick
                presenter.updateAddress(addr)
            } else if (addressResolved) {
                // With locked fields, the number edits already ran the lookup, so the address is
                // added as is. With editable fields, the lookup runs now, and showGoogleResult
                // then checks for a store before adding.
                if (!fieldsEnabled) {
                    val addr = profileAddress ?: return@onClick
                    presenter.addAddress(addr)
                } else {
                    val number = profileAddress?.number ?: return@onClick
                    lookupAddressWithNumber(number)
                }
            }
        }
        binding?.countryCodeButton?.onClick {
            val listener = object : CountryCodeFragment.CountryCodeListener {
                override fun onCountrySelected(code: CountryCode) {
                    if (code != null) showCountryCode(code)
                }
            }
            // The picked code goes through showCountryCode, which updates both the label and
            // profileAddress.
            appNavigator?.openCountryCodePicker(listener)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Observers are attached before any lookup or save can start.
        observeViewModel()
        populateFields()
        setupButtons()
    }

    fun populateFields() {
        val context = requireContext()
        // Falls back to "GR" when the address has no code. If the resolver finds nothing, the code
        // label and picker button are hidden and the stored code is left unchanged.
        val countryCodeStr = profileAddress?.countryCode ?: "GR"
        val resolvedCode = CountryCodeResolver.findCountryCode(context, countryCodeStr)
        if (resolvedCode != null) {
            showCountryCode(resolvedCode)
        }
        binding?.countryCodeText?.isVisible = resolvedCode != null
        binding?.countryCodeButton?.isVisible = resolvedCode != null
        // Locked location inputs are still filled below by setInputText; only the user cannot edit
        // them.
        val enabled = fieldsEnabled
        binding?.numberInput?.isEnabled = enabled
        binding?.streetInput?.isEnabled = enabled
        binding?.poCodeInput?.isEnabled = enabled
        binding?.areaInput?.isEnabled = enabled
        // Edit mode validates with blank errors from the start, and it is the only case that fills
        // the name input.
        if (profileAddress?.isEditMode == true) {
            bindValidators(true)
            binding?.saveButton?.text = resources.getString(R.string.addresses_update)
            profileAddress?.friendlyName?.let { name ->
                binding?.nameInput?.setInputText(name)
            }
        } else {
            bindValidators()
            binding?.saveButton?.text = resources.getString(R.string.addresses_add_address)
        }
        profileAddress?.phone?.let { phone -> binding?.phoneInput?.setInputText(phone) }
        profileAddress?.floor?.let { floor -> binding?.floorInput?.setInputText(floor) }
        profileAddress?.doorBell?.let { bell -> binding?.nameOfDoorBellInput?.setInputText(bell) }
        profileAddress?.deliveryComments?.let { instructions ->
            binding?.deliveryInstructionsInput?.setInputText(instructions)
        }
        profileAddress?.street?.let { street -> binding?.streetInput?.setInputText(street) }
        profileAddress?.number?.let { number -> binding?.numberInput?.setInputText(number) }
        profileAddress?.postalCode?.let { postal -> binding?.poCodeInput?.setInputText(postal) }
        // The area falls back to the city, for example one set by an earlier Google result, when
        // no area is stored.
        val areaText = profileAddress?.area
        if (areaText != null) {
            binding?.areaInput?.setInputText(areaText)
        } else {
            profileAddress?.city?.let { city -> binding?.areaInput?.setInputText(city) }
        }
    }

    fun setAddress(address: ProfileAddress?) {
        this.profileAddress = address
    }

    fun setFieldsEnabled(fieldsEnabled: Boolean) {
        this.fieldsEnabled = fieldsEnabled
    }

    override fun showAddressAdded() {
        closeWithResult()
    }

    override fun showAddressUpdateError(error: String) {
        super.showAddressUpdateError(error)
        // The error is shown in a snackbar and the sheet stays open for another try.
        snackbarHelper?.showMessageWithCallback(error)
    }

    override fun showAddressUpdated() {
        super.showAddressUpdated()
        closeWithResult()
    }

    override fun showGoogleError(error: String) {
        super.showGoogleError(error)
        // A failed lookup blocks saving until a field edit makes the validation emit again.
        addressResolved = false
    }

    override fun showGoogleResult(googleResponse: GoogleResponse) {
        super.showGoogleResult(googleResponse)
        // Only the coordinates and the city are taken from the geocoded address; the typed street,
        // number and postal code stay as they are.
        googleResponse.setFromAddressComponents()
        val address1: ProfileAddress = ProfileAddress(googleResponse)
        profileAddress?.latitude = address1.latitude
        profileAddress?.longitude = address1.longitude
        profileAddress?.city = address1.city
        // Resolution follows the last validation, so invalid fields still block saving even after
        // a successful lookup.
        addressResolved = fieldsValid
        // Only editable-field mode, where lookups come solely from the save button, goes on to the
        // store check; locked mode waits for the next save press.
        if (this.fieldsEnabled) {
            val request: ProfileStoreCoordRequest = ProfileStoreCoordRequest()
            val addr = profileAddress
            presenter.fetchStoreByCoords(request.getStoreCoordRequest(addr?.latitude, addr?.longitude, addr?.latlng))
        }
    }

    override fun showMessage(error: String) {
        super.showMessage(error)
        // Any message from the view model also blocks saving until the fields validate again. The
        // refused lookup's city goes too, so the next address typed is looked up by its own fields.
        addressResolved = false
        profileAddress?.city = null
        snackbarHelper?.showMessageWithCallback(error)
    }

    override fun showAddressAddError(error: String) {
        super.showAddressAddError(error)
        snackbarHelper?.showMessageWithCallback(error)
    }

    override fun showStoreByCoords(storeByCoords: StoreByCoords) {
        super.showStoreByCoords(storeByCoords)
        // Only an address with a store is added; otherwise this callback saves nothing.
        if (storeByCoords.hasStore) {
            val addr = profileAddress
            presenter.addAddress(addr ?: return)
        }
    }
}
