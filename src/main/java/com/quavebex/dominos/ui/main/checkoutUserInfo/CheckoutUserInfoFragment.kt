/*
 * A bottom-sheet form that confirms the customer's name, phone, country code and order comment
 * before checkout. onViewReady runs four steps in order: it observes presenter live data, fills
 * the fields, attaches click handlers and then attaches reactive validators. The fields are filled
 * from addressRepository (the delivery address or the store) and from profileRepository. Each
 * validator writes the trimmed text back into the profile or address object as the user types, and
 * emits a validity flag. combineLatest folds the three flags into isFormValid, which gates submit;
 * submitting reports RESULT_OK to targetFragment and dismisses.
 */
package com.quavebex.dominos.ui.main.checkoutUserInfo

import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.countryCode.CountryCode
import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeFragment
import android.app.Activity
import android.graphics.Typeface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import app.databinding.CheckoutUserInfoBinding
import extensions.InputLayoutHelper
import extensions.setInputText
import utils.CountryCodeResolver
import utils.setDebouncedOnClickListener as setOnSafeClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.widget.textChanges
import app.domain.BasketController
import app.domain.OrderState
import connectivity.ConnectivityStore
import io.reactivex.rxkotlin.Flowables
import logging.ErrorReporter
import app.base.BaseBottomSheetDialogFragment
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutUserInfoFragment :
    BaseBottomSheetDialogFragment<CheckoutUserInfoBinding, CheckoutUserInfoView,
            CheckoutUserInfoViewModel>(), CheckoutUserInfoView {

    private val viewModel: CheckoutUserInfoViewModel by viewModel()
    private val addressStore: BasketController by inject()
    private val addressRepository: OrderState by inject()
    private val profileRepository: ConnectivityStore by inject()
    /**
     * Written only by the combined validator subscription, so it stays false until every field
     * stream has emitted at least once after its 100 ms debounce.
     */
    private var isFormValid = false
    /**
     * Set in populateFields from isDelivery(). It decides whether phone and country code are read
     * from and written to the address or the profile.
     */
    private var isAddressMode = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckoutUserInfoBinding {
        return CheckoutUserInfoBinding.inflate(inflater, container, false)
    }

    override val presenter get() = viewModel

    /**
     * populateFields must run before bindValidators: the validators read isAddressMode, and the
     * text-change streams should see the prefilled values when they first emit.
     */
    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        populateFields()
        bindClickListeners()
        bindValidators()
    }

    private fun observeViewModel() = with(presenter) {
        authRepoLiveData.data
            .observe(this@CheckoutUserInfoFragment, authLiveData)
        profileRepoLiveData.data
            .observe(this@CheckoutUserInfoFragment, profileLiveData)
        profileRepoLiveData.error
            .observe(this@CheckoutUserInfoFragment, stateLiveData)
    }

    private fun populateFields() {
        isAddressMode = addressRepository.isDelivery()
        binding?.apply {
            addressTitle?.let { v ->
                v.text = if (isAddressMode) getString(R.string.checkout_address_confirm_address)
                 else getString(R.string.checkout_store_confirm_address) }

            // Shows the address or store line, or an empty string when there is none.
            addressValue?.let { v ->
                v.text = if (isAddressMode) addressRepository.getAddress()?.fullAddressName ?: ""
                else addressRepository.getStore()?.fullAddress ?: "" }

            editUserInfoForm?.firstNameInput?.let { v ->
                v.setInputText(
                    profileRepository.profileDetail?.firstName) }

            editUserInfoForm?.lastNameInput?.let { v ->
                v.setInputText(
                    profileRepository.profileDetail?.lastName) }

            // The phone is prefilled only when its source is non-null; an empty string still
            // passes because only null is checked.
            editUserInfoForm?.phoneInput?.let { v ->
                if (hasContactPhone(isAddressMode)) {
                    val number = if (isAddressMode) addressRepository.getAddress()?.phone ?: ""
                     else profileRepository.profileDetail?.contactPhone ?: ""
                    v.setInputText(number)
                }
            }

            // Falls back to "GR" when the address or profile, or its countryCode, is null.
            val currentCode = if (isAddressMode) addressRepository.getAddress()?.countryCode ?: "GR"
             else profileRepository.profileDetail?.countryCode ?: "GR"

            val countryToShow = CountryCodeResolver.findCountryCode(requireContext(), currentCode)
            countryToShow?.let { updateCountryCode(it) }
            // When the resolver finds no match, both the code label and the selector are hidden,
            // so no code can be picked.
            editUserInfoForm?.countryCode?.visibility = if (countryToShow != null) View.VISIBLE else View.GONE
            editUserInfoForm?.countrySelector?.visibility = if (countryToShow != null) View.VISIBLE else View.GONE

            editUserInfoForm?.contentComments?.commentsInput?.let { input: TextInputEditText ->
                val hint = if (isAddressMode) {
                    val text = addressRepository.getAddress()?.deliveryComments
                    if (!text.isNullOrEmpty()) addressRepository.getAddress()?.deliveryComments
                     else input.context.getString(R.string.checkout_address_comments_hint)
                } else {
                    val text = addressStore.getOrderComment()
                    if (text.isNotEmpty()) addressStore.getOrderComment() else ""
                }
                input.hint = hint
                // The text is the order comment in both modes, whatever the hint is.
                input.setText(addressStore.getOrderComment())
                input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}
                    // Every edit stores the trimmed comment in addressStore at once, so it is kept
                    // even if the sheet is closed without submitting.
                    override fun afterTextChanged(s: Editable?) {
                        s?.toString()?.trim()?.let { addressStore.setOrderComment(it) }
                    }
                })
            }
        }
    }

    // Each field shows its own validation state and also feeds the combined form check.
    private fun bindValidators() {
        // Without a binding no validators exist and isFormValid stays false, so submit never
        // proceeds.
        val b = binding ?: return
        val disposables = disposables

        val firstNameValid = b.editUserInfoForm.firstNameInput.run {
            val sb = getString(R.string.validation_field_empty)
            val monitorBlank = true
            val et = editText
            if (et != null) {
                // The map writes the trimmed first name into profileDetail as a side effect and
                // emits whether it is non-empty. The debounce collapses quick typing into one
                // emission: typing "Al" fast yields a single true after 100 ms of quiet.
                val changes = et.textChanges()
                    .map {
                        val v = it.toString().trim()
                        profileRepository.profileDetail?.firstName = v
                        v.isNotEmpty()
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                // Because monitorBlank is true, the blank branch is not taken, and an empty field
                // shows the empty-field message.
                changes.subscribe({ isValid ->
                        if (et.text!!.toString().trim().isBlank() && !monitorBlank) {
                            InputLayoutHelper.setError(this, true, "")
                        } else {
                            InputLayoutHelper.setError(this, isValid, sb)
                        }
                        // The typeface is reset to the default after every validation update.
                        et.typeface = Typeface.DEFAULT
                    }, { ErrorLogger(it) }).let { disposables.add(it) }
                // This flowable feeds the combined check and drops values the consumer is not
                // ready for. If the layout has no edit text, Flowable.just(true) counts the field
                // as valid.
                changes.toFlowable(BackpressureStrategy.DROP)
            } else Flowable.just(true)
        }

        val lastNameValid = b.editUserInfoForm.lastNameInput.run {
            val sb = getString(R.string.validation_field_empty)
            val monitorBlank = true
            val et = editText
            if (et != null) {
                // Same flow as the first name, but it writes lastName.
                val changes = et.textChanges()
                    .map {
                        val v = it.toString().trim()
                        profileRepository.profileDetail?.lastName = v
                        v.isNotEmpty()
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                changes.subscribe({ isValid ->
                        if (et.text!!.toString().trim().isBlank() && !monitorBlank) {
                            InputLayoutHelper.setError(this, true, "")
                        } else {
                            InputLayoutHelper.setError(this, isValid, sb)
                        }
                        et.typeface = Typeface.DEFAULT
                    }, { ErrorLogger(it) }).let { disposables.add(it) }
                changes.toFlowable(BackpressureStrategy.DROP)
            } else Flowable.just(true)
        }

        val phoneNumberValid = b.editUserInfoForm.phoneInput.run {
            val sb = getString(R.string.validation_phone_invalid)
            val monitorBlank = true
            val et = editText
            if (et != null) {
                // Writes to the address phone or to the profile contactPhone, depending on the
                // mode. A value is valid only when it is non-empty and isValidPhone accepts it: "
                // " trims to "" and gives false with the invalid-phone message.
                val changes = et.textChanges()
                    .map {
                        val v = it.toString().trim()
                        if (isAddressMode) addressRepository.getAddress()?.phone = v
                        else profileRepository.profileDetail?.contactPhone = v
                        v.isNotEmpty() && CountryCodeResolver.isValidPhone(v)
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                changes.subscribe({ isValid ->
                        if (et.text!!.toString().trim().isBlank() && !monitorBlank) {
                            InputLayoutHelper.setError(this, true, "")
                        } else {
                            InputLayoutHelper.setError(this, isValid, sb)
                        }
                        et.typeface = Typeface.DEFAULT
                    }, { ErrorLogger(it) }).let { disposables.add(it) }
                changes.toFlowable(BackpressureStrategy.DROP)
            } else Flowable.just(true)
        }

        // Emits only once all three sources have emitted, then again on any change, as their AND.
        // For example, true, true, false gives false, and submit does nothing.
        Flowables.combineLatest(firstNameValid, lastNameValid, phoneNumberValid) { a, b, c -> a && b && c }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isFormValid = it }, { ErrorLogger(it) })
            .let { disposables.add(it) }
    }

    private fun bindClickListeners() {
        binding?.apply {
            // Close and edit-address both just dismiss, leaving whatever the validators already
            // wrote into the profile or address.
            closeButton?.setOnSafeClickListener { dismiss() }
            editAddressButton?.setOnSafeClickListener { dismiss() }
            // Taps are ignored while the form is invalid; there is no extra feedback beyond the
            // per-field errors.
            submitButton?.setOnSafeClickListener { if (isFormValid) cancelAndReturn() }
            editUserInfoForm?.countrySelector?.setOnSafeClickListener {
                // The picker's callback updates both the label and the stored code through
                // updateCountryCode.
                appNavigator?.openCountryCodePicker(object :
                    CountryCodeFragment.CountryCodeListener {
                    override fun onCountrySelected(country: CountryCode) {
                        if (country != null) updateCountryCode(country) } })
            }
        }
    }

    /**
     * Hides the keyboard, shows the label as emoji, code and a down arrow, and stores the code as
     * a string on the address or the profile by mode.
     */
    private fun updateCountryCode(country: CountryCode) {
        binding?.editUserInfoForm?.countryCode?.let { hideKeyboardFrom(it) }
        binding?.editUserInfoForm?.countryCode?.text = "${country.emoji} ${country.code} ▼"
        if (isAddressMode) {
            addressRepository.getAddress()?.countryCode = country.code.toString()
        } else {
            profileRepository.profileDetail?.countryCode = country.code.toString()
        }
    }

    override fun showError(error: String) {
        snackbarHelper?.showMessage(error)
    }

    /**
     * Only null counts as missing, so a stored empty phone still prefills the field.
     */
    private fun hasContactPhone(isAddressMode: Boolean) =
        if (isAddressMode) addressRepository.getAddress()?.phone != null
        else profileRepository.profileDetail?.contactPhone != null

    /**
     * Calls onActivityResult on targetFragment directly, with request code 35 and the extra
     * "checkoutuserinfo" set to false. With no target fragment, it only dismisses.
     */
    private fun cancelAndReturn() {
        val intent = android.content.Intent().apply {
            putExtra("checkoutuserinfo", false)
        }
        targetFragment?.onActivityResult(
            35, Activity.RESULT_OK, intent
        )
        dismiss()
    }

    override fun shouldUseFullHeight() = true

    override fun onNoOp() {}

    /**
     * The error handler for every Rx subscription here: it forwards to ErrorReporter. After an
     * error, that stream ends and its field stops validating.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            ErrorReporter.report(throwable)
        }
    }
}
