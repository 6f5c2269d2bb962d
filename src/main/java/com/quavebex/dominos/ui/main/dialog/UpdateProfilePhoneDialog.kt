/*
 * Collects a phone number in a non-cancelable dialog and passes it to the caller through
 * phoneSubject, or signals a cancel through dismissSubject. onViewCreated first sets up
 * validation, then shows a default country code, then wires the buttons. Validation keeps the
 * latest trimmed phone text in phoneNumber and enables the accept button only while the combined
 * checks pass. Every Rx subscription goes into one CompositeDisposable, which onDestroyView
 * disposes. The country picker opens through the injected AppNavigator and reports back by
 * callback.
 */
package com.quavebex.dominos.ui.main.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.countryCode.CountryCode
import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeFragment
import com.jakewharton.rxbinding3.widget.textChanges
import app.databinding.DialogUpdateProfilePhoneBinding
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import app.navigation.AppNavigator
import org.koin.android.ext.android.inject
import timber.log.Timber
import utils.CountryCodeResolver
import utils.setDebouncedOnClickListener
import extensions.InputLayoutHelper
import java.util.concurrent.TimeUnit

class UpdateProfilePhoneDialog : DialogFragment() {

    /**
     * Written in the validation map before the debounce, so accept sends whatever was typed last.
     * It stays null only when the phone input has no EditText.
     */
    private var phoneNumber: String? = null

    val phoneSubject = PublishSubject.create<String>()
    val dismissSubject = PublishSubject.create<Boolean>()

    private lateinit var binding: DialogUpdateProfilePhoneBinding
    private val disposables = CompositeDisposable()
    val resolver: AppNavigator by inject()

    companion object Factory {

        private var updateProfileTag: String = "UpdateProfilePhoneDialog"

        fun getTag(): String {
            return updateProfileTag
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        binding = DialogUpdateProfilePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposables.isDisposed) {
            // Disposing stops the text and validation subscriptions from updating binding views
            // after the view is destroyed.
            disposables.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindPhoneValidation()
        initCountryCode()

        binding.headerCancelButton.setDebouncedOnClickListener {
            dismiss()
            dismissSubject.onNext(true)
        }

        binding.cancelButton.setDebouncedOnClickListener {
            dismiss()
            dismissSubject.onNext(true)
        }

        binding.acceptButton.setDebouncedOnClickListener {
            dismiss()
            // Nothing is emitted while phoneNumber is null. The selected country code is not added
            // to the emitted number.
            phoneNumber?.let { phoneSubject.onNext(it) }
        }

        binding.countryCodeButton.setDebouncedOnClickListener {
            resolver.openCountryCodePicker(object : CountryCodeFragment.CountryCodeListener {
                override fun onCountrySelected(code: CountryCode) {
                    if (code != null) {
                        showCountryCode(code)
                    }
                }
            })
        }
    }

    private fun bindPhoneValidation() {
        val layout = binding.phoneInput
        val phoneError = getString(R.string.validation_phone_invalid)
        val emailEdit = (layout.editText as? TextView)
        val validPhone =
            if (emailEdit != null) {
                // phoneChanges is cold, so the error subscription and the combined check each
                // subscribe on their own, and the map runs once per subscription.
                val phoneChanges = emailEdit
                    .textChanges()
                    .map {
                        val mail = it.toString().trim()
                        phoneNumber = mail
                        // For example, "   " trims to empty and yields false without calling
                        // isValidPhone, which keeps the accept button disabled.
                        return@map mail.isNotEmpty() && CountryCodeResolver.isValidPhone(mail)
                    }
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                // Updates the field's error state on its own subscription, apart from the combined check
                disposables.add(phoneChanges.subscribe({
                    InputLayoutHelper.setError(layout, it, phoneError)
                    emailEdit.typeface = Typeface.DEFAULT
                }, { Timber.e(it) }))
                // DROP discards items the combiner has not requested instead of buffering them.
                // The conversion is needed because Flowable.combineLatest takes Flowables.
                phoneChanges.toFlowable(BackpressureStrategy.DROP)
            } else {
                // Without the field this check counts as passed, so the combined result depends
                // only on the other input.
                Flowable.just(true)
            }

        val emptyEdit = (binding.emptyInput.editText as? TextView)
        val validEmpty =
            if (emptyEdit != null) {
                val emptyChanges = emptyEdit
                    .textChanges()
                    .map {
                        // Every change maps to true, so this input never fails the combined check.
                        // It only has to emit once before combineLatest starts producing values.
                        return@map true
                    }
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                disposables.add(emptyChanges.subscribe({
                    val phoneString = emptyEdit.text.toString().trim()
                    // For blank text, setError gets true with an empty message. Otherwise it gets
                    // the emitted value, which is always true, together with the phone error
                    // message.
                    if (phoneString.isBlank()) {
                        InputLayoutHelper.setError(binding.emptyInput, true, "")
                    } else {
                        InputLayoutHelper.setError(binding.emptyInput, it, phoneError)
                    }
                    emptyEdit.typeface = Typeface.DEFAULT
                }, { Timber.e(it) }))
                emptyChanges.toFlowable(BackpressureStrategy.DROP)
            } else {
                Flowable.just(true)
            }

        // combineLatest waits until both sources have emitted, then re-evaluates on each change of
        // either one. For example, a valid phone and any empty-input emission give true and enable
        // accept, while a blank phone gives false.
        disposables.add(
            Flowable
                .combineLatest(validPhone, validEmpty, BiFunction<Boolean, Boolean, Boolean> {a, b -> a && b})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { binding.acceptButton.isEnabled = it},
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /*---------- UI utility ----------*/

    private fun showCountryCode(code: CountryCode) {
        // The label shows the code's emoji and code, followed by a down arrow.
        binding.countryCodeTitle.text = "${code.emoji} ${code.code} ▼"
    }

    private fun initCountryCode() {
        // The default is the "GR" entry. If the lookup returns null, both the title and the picker
        // button are hidden, so no code can be picked.
        val code = CountryCodeResolver.findCountryCode(requireContext(), "GR")

        if (code != null) {
            showCountryCode(code)
        }

        binding.countryCodeTitle.visibility = if (code == null) View.GONE else View.VISIBLE
        binding.countryCodeButton.visibility = if (code == null) View.GONE else View.VISIBLE
    }

}
