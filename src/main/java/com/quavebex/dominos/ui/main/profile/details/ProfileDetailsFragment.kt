/*
 * Shows and edits the user's profile: it fills name, mobile, country code and birthday from a
 * loaded ProfileDetail, and offers password change, privacy consents, a language switch, sign-out
 * and account deletion. Each text field becomes a debounced RxBinding stream whose map step writes
 * the trimmed text into the shared updateRequest and whose verdict drives that field's validator.
 * The three personal-field streams are also combined into formValid, which the save button checks
 * before submitting or asking for consent. View-model results come back through the
 * ProfileDetailView callbacks, and nearly all of them act only while the fragment is at least
 * STARTED and visible.
 */
package com.quavebex.dominos.ui.main.profile.details

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.Consent
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.countryCode.CountryCode
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.adapters.signup.ConsentAdapter
import com.quavebex.dominos.ui.main.profile.details.countryCode.CountryCodeFragment
import app.databinding.ProfileDetailsBinding
import extensions.InputLayoutHelper
import extensions.text
import security.PasswordStrength
import locale.LocaleManager
import app.login.FacebookGoogleWindowsLogin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.CountryCodeResolver
import utils.FeatureFlags
import utils.ProfileNavigatorHolder
import utils.setDebouncedOnClickListener as onClick
import utils.setDebouncedOnClickListener as onThrottledClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables

class ProfileDetailsFragment :
    BaseFragment<ProfileDetailsBinding, ProfileDetailView, ProfileDetailViewModel>(),
    ProfileDetailView {
    /**
     * The same instance is returned by createPresenter, so the base class and this fragment work
     * with one view model.
     */
    private val viewModel: ProfileDetailViewModel by viewModel()
    /**
     * Used only by signOut.
     */
    private val profileRepository by inject<FacebookGoogleWindowsLogin>()
    private val consentAdapter by lazy { ConsentAdapter() }
    /**
     * Latest consent options, replaced on each onConsentUpdated and read by showConsentDialog and
     * handleConsentDecision. setupConsentList turns the initial null into an empty list.
     */
    private var consents: MutableList<Consent?>? = null
    /**
     * Filled by showConsentDialog from the last consent that carries a confirmation, and kept
     * across calls. While it stays null, a save with an unticked required consent shows no dialog
     * at all.
     */
    private var confirmationText: String? = null
    private var profileDetail: ProfileDetail? = null
    /**
     * Starts true. A click that unticks a required privacy-data consent sets it false; ticking any
     * required consent, or a server list with a required, ticked privacy item, sets it true. Save
     * submits directly only while it is true.
     */
    private var requiredConsentsTicked = true
    /**
     * One request object that the field streams, consent handlers, birthday picker and country
     * picker all write into. The fragment never replaces it, so values from earlier edits and
     * loads stay in it until overwritten.
     */
    private var updateRequest = ProfileDetailUpdateRequest()
    /**
     * These three flags are shared by the new-password and confirm streams. Each is set only
     * through its setter, which also swaps the matching rule icon.
     */
    private var lengthRuleMet = false
    private var strengthRuleMet = false
    private var confirmMatches = false

    /**
     * Written by the combined personal-field stream. The save handler reads it right after
     * rebinding, while the new streams are still inside their 100 ms debounce, so it holds the
     * value left by the previous streams.
     */
    private var formValid = true
    /**
     * Set true only when a save starts from the consent dialog. onUpdateWarning then shows the
     * message without scrolling or refetching, and clears it.
     */
    private var awaitingSaveResult = false
    /**
     * Holds every field-stream subscription. clear (not dispose) is used so that later
     * bindValidators calls, including after a recreated view, can add to the same container.
     */
    private val validatorSubscriptions = CompositeDisposable()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileDetailsBinding {
        return ProfileDetailsBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): ProfileDetailViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        // Disposing before the base teardown stops the text watchers before the binding's views go
        // away.
        validatorSubscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Each resume reloads the profile and resets the three password fields. This happens only
     * while the fragment is started and visible.
     */
    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            fetchProfile()
            setPasswordHints()
        }
    }

    /**
     * The order matters. updateSocialVisibility disables save until onProfileLoaded enables it,
     * and observers are registered before any fetch can deliver a result.
     */
    override fun initViews() {
        super.initViews()
        observeViewModel()
        updateSocialVisibility()
        bindClickListeners()
        resetNavigation()
        setupConsentList()
        if (FeatureFlags.isLegacyLayout()) {
            hideLanguageSwitch()
        }
    }

    /**
     * Fields are populated before bindValidators, so the first text values the new streams emit
     * are the loaded ones. That copies the loaded name and phone into updateRequest and computes
     * formValid from them.
     */
    override fun onProfileLoaded(profileDetail: ProfileDetail) {
        super.onProfileLoaded(profileDetail)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            this.profileDetail = profileDetail
            binding?.birthdayEdt?.setText(profileDetail.birthday)
            hideNavigation()
            populateProfile(profileDetail)
            fetchConsents()
            bindValidators()
            binding?.saveButton?.isEnabled = true
            // When either flag is on, the consent card is shown with its title hidden and empty
            // until onConsentUpdated fills it.
            if (FeatureFlags.isConsentEnabled() || FeatureFlags.isPrivacyEnabled()) {
                binding?.consentBinding?.apply {
                    consentProgress.visibility = View.GONE
                    privacySettingsTitle.visibility = View.GONE
                    privacySettingsCardView.visibility = View.VISIBLE
                    privacySettingsTitle.text = ""
                }
            }
        }
    }

    override fun onConsentUpdated(consent: ConsentResponse) {
        super.onConsentUpdated(consent)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            binding?.consentBinding?.apply {
                consentProgress.visibility = View.GONE
                privacySettingsTitle.visibility = View.VISIBLE
                privacySettingsCardView.visibility = View.VISIBLE
                privacySettingsTitle.text = consent.title
                consent.options?.let { options ->
                    consents?.clear()
                    consents = options
                    options.forEach {
                        // This only ever raises the flag. A list whose required privacy items are
                        // unticked leaves requiredConsentsTicked as it was.
                        if (it != null && it.required && it.ticked && it.isPrivacyData) {
                            requiredConsentsTicked = true
                        }
                        // A tick state is recorded only when the option has a checkbox key and the
                        // request already has a gdpr map. If gdpr is null, nothing is stored.
                        val gdpr = updateRequest.gdpr
                        if (it != null) {
                            val checkbox = it.checkbox
                            if (checkbox != null && gdpr != null) {
                                gdpr[checkbox] = it.ticked
                            }
                        }
                    }
                    showConsents(options)
                }
            }
        }
    }

    /**
     * On failure the card and title become visible again, and the current consent list and flags
     * stay unchanged.
     */
    override fun onConsentError(error: String) {
        super.onConsentError(error)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            binding?.consentBinding?.apply {
                consentProgress.visibility = View.GONE
                privacySettingsTitle.visibility = View.VISIBLE
                privacySettingsCardView.visibility = View.VISIBLE
            }
        }
    }

    override fun showProfileError(error: String) {
        super.showProfileError(error)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            // Rebinding after a load error restarts the validators on whatever the fields now
            // contain before the error dialog appears.
            bindValidators()
            messageDialog?.showMessageWithCallback(error)
        }
    }

    /**
     * Unlike the other callbacks, this does not call the base implementation; it only shows the
     * message when started and visible.
     */
    override fun showError(error: String) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            messageDialog?.showMessageWithCallback(error)
        }
    }

    override fun onUpdateWarning(s: String?) {
        super.onUpdateWarning(s)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            val message = s ?: resources.getString(R.string.profile_request_done)
            // A saved password is not sent again: the three fields empty as on resume.
            setPasswordHints()
            // Every successful save shows the server message or the fallback. A save not from the
            // consent dialog also reloads the saved profile.
            if (awaitingSaveResult) {
                messageDialog?.showMessageWithCallback(message)
                awaitingSaveResult = false
            } else {
                messageDialog?.showMessageWithCallback(message)
                // Scrolling to the top and refetching makes onProfileLoaded repopulate the fields
                // from the server and rebind the validators.
                binding?.scrollView?.scrollTo(0, 0)
                fetchProfile()
            }
        }
    }

    /**
     * Only shows the server message or the fallback text; this callback does no navigation.
     */
    override fun onDeleteWarning(s: String?) {
        super.onDeleteWarning(s)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            val message = s ?: resources.getString(R.string.profile_request_done)
            messageDialog?.showMessageWithCallback(message)
        }
    }

    private fun observeViewModel() {
        viewModel.detailLoadState().apply {
            // The fragment itself is the lifecycle owner, so these observers stop at fragment
            // destruction, not when only its view is destroyed.
            data.observe(this@ProfileDetailsFragment, viewModel.profileObserver)
            error.observe(this@ProfileDetailsFragment, viewModel.stateObserver)
        }
        viewModel.consentLoadState().data.observe(this@ProfileDetailsFragment, viewModel.consentObserver)
        viewModel.authLoadState().data.observe(this@ProfileDetailsFragment, viewModel.authObserver)
    }

    /**
     * Clearing first means each call (profile load, load error, every save tap) replaces the old
     * watchers instead of stacking them.
     */
    private fun bindValidators() {
        validatorSubscriptions.clear()
        bindPersonalFieldValidation()
        bindPasswordValidation()
    }

    /**
     * Per field, map runs on every text change before the debounce, so updateRequest always holds
     * the latest trimmed text. The validity verdict reaches the validator and the combiner only
     * after 100 ms of quiet. subscribeOn main is needed for the text watcher, and observeOn main
     * brings the debounced values back for view updates. apply returns the same observable, so
     * each field is subscribed twice: once here and once through combineLatest, and the map runs
     * once per subscription.
     */
    private fun bindPersonalFieldValidation() {
        binding?.apply {
            val firstNameFlowable = firstNameInput.editText?.let { editText ->
                editText.textChanges()
                    .map {
                        // For example, " Anna " is stored as "Anna" and is valid, while "   " is
                        // stored as "" and is invalid.
                        val trimmed = it.toString().trim()
                        updateRequest.firstName = trimmed
                        trimmed.isNotEmpty()
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .apply {
                        validatorSubscriptions.add(subscribe(
                            FirstNameValidator(
                                editText,
                                true,
                                firstNameInput,
                                getString(R.string.validation_field_required)
                            ),
                            ErrorLogger
                        ))
                    }
                    .toFlowable(BackpressureStrategy.DROP)
            } ?: Flowable.just(true)
            val lastNameFlowable = lastNameInput.editText?.let { editText ->
                editText.textChanges()
                    .map {
                        val trimmed = it.toString().trim()
                        updateRequest.lastName = trimmed
                        trimmed.isNotEmpty()
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .apply {
                        validatorSubscriptions.add(subscribe(
                            LastNameValidator(
                                editText,
                                true,
                                lastNameInput,
                                getString(R.string.validation_field_required)
                            ),
                            ErrorLogger
                        ))
                    }
                    .toFlowable(BackpressureStrategy.DROP)
            } ?: Flowable.just(true)
            val mobileFlowable = mobileInput.editText?.let { editText ->
                editText.textChanges()
                    .map {
                        val trimmed = it.toString().trim()
                        // The error area is toggled right away on each change, before the
                        // debounce. Empty text enables it and counts as invalid, as does any text
                        // that CountryCodeResolver.isValidPhone rejects.
                        mobileInput.isErrorEnabled =
                            trimmed.isEmpty() || !CountryCodeResolver.isValidPhone(trimmed)
                        updateRequest.contactPhone = trimmed
                        trimmed.isNotEmpty() && CountryCodeResolver.isValidPhone(trimmed)
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .apply {
                        validatorSubscriptions.add(subscribe(
                            MobileValidator(
                                editText,
                                true,
                                mobileInput,
                                getString(R.string.validation_phone_invalid)
                            ),
                            ErrorLogger
                        ))
                    }
                    .toFlowable(BackpressureStrategy.DROP)
            } ?: Flowable.just(true)
            // combineLatest emits only after all three sources have emitted once, then again on
            // any change. It gives true only when first name, last name and mobile are all valid.
            val allValid = Flowables.combineLatest(
                firstNameFlowable,
                lastNameFlowable,
                mobileFlowable,
                FormValidityCombiner()
            ).observeOn(AndroidSchedulers.mainThread())
            validatorSubscriptions.add(allValid.subscribe({ formValid = it }, { ErrorLogger(it) }))
        }
    }

    /**
     * Password fields pass monitorBlank false, so leaving them empty shows no error. Their
     * combined verdict goes to NoOpBooleanConsumer, so password validity never blocks saving; it
     * only drives field errors and rule icons.
     */
    private fun bindPasswordValidation() {
        binding?.apply {
            val oldPasswordFlowable = oldPasswordInput.editText?.let { editText ->
                editText.textChanges()
                    .map {
                        val trimmed = it.toString().trim()
                        // An untouched current-password field leaves an empty string in the
                        // request.
                        updateRequest.currentPassword = trimmed
                        trimmed.isNotEmpty()
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .apply {
                        validatorSubscriptions.add(subscribe(
                            OldPasswordValidator(
                                editText,
                                false,
                                oldPasswordInput,
                                getString(R.string.validation_password_invalid)
                            ),
                            ErrorLogger
                        ))
                    }
                    .toFlowable(BackpressureStrategy.DROP)
            } ?: Flowable.just(true)
            val newPasswordFlowable = newPasswordInput.editText?.let { editText ->
                editText.textChanges()
                    .map {
                        val trimmed = it.toString().trim()
                        updateRequest.password = trimmed
                        // Needs at least 8 trimmed characters: "abcdefg" (7) fails and "abcdefgh"
                        // passes.
                        setLengthRuleMet(trimmed.length > 7)
                        setStrengthRuleMet(PasswordStrength.isStrong(trimmed))
                        // The match is rechecked only after something has been typed in the
                        // confirm field, so its icon is not touched while that field is empty.
                        if (updateRequest.confirmPassword.isNotEmpty()) {
                            setConfirmMatches(
                                trimmed.isNotEmpty() && trimmed == newPasswordVerificationInput.text()
                            )
                        }
                        // The verdict uses the flags just set above, so a long but weak password
                        // yields false.
                        trimmed.isNotEmpty() && lengthRuleMet && strengthRuleMet
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .apply {
                        validatorSubscriptions.add(subscribe(
                            NewPasswordValidator(
                                editText,
                                false,
                                newPasswordInput,
                                getString(R.string.validation_password_invalid)
                            ),
                            ErrorLogger
                        ))
                    }
                    .toFlowable(BackpressureStrategy.DROP)
            } ?: Flowable.just(true)
            val confirmPasswordFlowable = newPasswordVerificationInput.editText?.let { editText ->
                editText.textChanges()
                    .map {
                        val trimmed = it.toString().trim()
                        updateRequest.confirmPassword = trimmed
                        // The confirmation is compared with the new-password field's current text,
                        // and an empty confirmation never matches.
                        setConfirmMatches(
                            trimmed.isNotEmpty() && trimmed == newPasswordInput.text()
                        )
                        // Also depends on the rule flags, so a matching confirmation of a weak
                        // password still makes this field invalid.
                        trimmed.isNotEmpty() && allPasswordRulesMet()
                    }
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .apply {
                        validatorSubscriptions.add(subscribe(
                            ConfirmPasswordValidator(
                                editText,
                                false,
                                newPasswordVerificationInput,
                                getString(R.string.validation_password_invalid)
                            ),
                            ErrorLogger
                        ))
                    }
                    .toFlowable(BackpressureStrategy.DROP)
            } ?: Flowable.just(true)
            // This subscription exists only to keep the three password flowables combined; its
            // result is thrown away.
            validatorSubscriptions.add(
                Flowables.combineLatest(
                    oldPasswordFlowable,
                    newPasswordFlowable,
                    confirmPasswordFlowable,
                    PasswordFormCombiner()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ NoOpBooleanConsumer(it) }, { ErrorLogger(it) })
            )
        }
    }

    private fun fetchConsents() {
        // The spinner appears before the lifecycle check, so it stays visible if the request is
        // skipped.
        binding?.consentBinding?.consentProgress?.visibility = View.VISIBLE
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            viewModel.submitConsent("profile")
        }
    }

    private fun fetchProfile() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            viewModel.fetchProfileDetail()
        }
    }

    private fun submitProfile() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            // Sends the whole accumulated request, including password fields and gdpr entries.
            viewModel.updateProfileDetail(updateRequest)
        }
    }

    private fun setupConsentList() {
        binding?.consentBinding?.consentList?.apply {
            adapter = consentAdapter
        }
        // Goes into the base class's subscriptions, not validatorSubscriptions, so bindValidators
        // and onDestroyView here do not drop it.
        subscriptions.add(consentAdapter.clicks
            .doOnNext({
                // A required non-privacy consent being unticked leaves the flag unchanged, while
                // ticking any required consent sets it true.
                if (it.required && !it.ticked && it.isPrivacyData) {
                    requiredConsentsTicked = false
                } else if (it.required && it.ticked) {
                    requiredConsentsTicked = true
                }
                updateRequest.gdpr?.put(it.checkbox, it.ticked)
                // A non-null result from replaceOptions is shown in the list, but the consents
                // field keeps its old reference.
                it.replaceOptions(consents, it)?.let { options ->
                    showConsents(options)
                }
            })
            .subscribe())
        // Gives later forEach calls a list to work on; showing an empty list changes nothing in
        // the adapter.
        if (consents == null) {
            consents = ArrayList()
        }
        showConsents(consents)
    }

    private fun showConsents(consents: List<Consent?>?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            // Null or empty lists are ignored. While the RecyclerView is computing layout the
            // update is dropped and not retried, since changing its data then is not allowed.
            if (consents != null && consents.size > 0) {
                val listView = binding?.consentBinding?.consentList
                if (listView != null) {
                    if (listView.isComputingLayout) {
                        return
                    }
                }
                consentAdapter.setItems(consents)
            }
        }
    }

    private fun sendProfileDetail() {
        // Does nothing until a profile has been loaded.
        if (profileDetail != null) {
            ProfileNavigatorHolder.openProfileDetail(context, profileDetail!!)
        }
    }

    private fun bindClickListeners() {
        binding?.apply {
            // Any scroll clears focus and hides the keyboard.
            scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                binding?.scrollView?.clearFocus()
                hideKeyboard(scrollView)
            })
            languageElButton?.onThrottledClick {
                setLanguage("el")
                progressIndicator?.setOpenProfile(true)
            }
            languageEnButton?.onThrottledClick {
                setLanguage("en")
                progressIndicator?.setOpenProfile(true)
            }
            signOutButton?.onClick {
                signOut()
            }
            saveButton?.onClick {
                bindValidators()
                // Rebinding happens before the check, but formValid still carries the previous
                // streams' verdict at this point. An invalid form scrolls to the top and sends
                // nothing.
                if (!formValid) {
                    binding?.scrollView?.scrollTo(0, 0)
                    return@onClick
                }
                if (requiredConsentsTicked) {
                    submitProfile()
                } else {
                    showConsentDialog()
                }
            }
            sendButton?.onThrottledClick {
                sendProfileDetail()
            }
            consentBinding?.consentButton?.onThrottledClick {
                // The button passes consentAccepted false and triedToDelete true, so the dialog
                // uses the generic consent_confirmation text and OK deletes the profile.
                showConsentDialog(false, true)
            }
            countryCodeButton?.onThrottledClick {
                lifecycleHelper?.openCountryCodePicker(object : CountryCodeFragment.CountryCodeListener {
                    override fun onCountrySelected(selectedCountry: CountryCode) {
                        if (selectedCountry != null) {
                            applyCountryCode(selectedCountry)
                        }
                    }
                })
            }
            // The container starts hidden but stays wired. Both click targets share one Calendar,
            // so a picked date becomes the next picker's starting date.
            binding?.birthdayContainer?.let {
                it.visibility = View.GONE
                val calendar = Calendar.getInstance()
                it.onThrottledClick { showBirthdayPicker(calendar) }
                binding?.birthdayEdt?.onThrottledClick { showBirthdayPicker(calendar) }
            }
        }
    }

    private fun showBirthdayPicker(calendar: Calendar) {
        // The picker opens only while the loaded profile has no birthday; once the server holds
        // one, it cannot be changed here.
        if (profileDetail?.birthday == null) {
            val dateSetListener =
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    calendar.set(Calendar.YEAR, year)
                    // Calendar and DatePickerDialog both count months from zero, so the value
                    // passes straight through.
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    setBirthdayText(calendar)
                }
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                show()
            }
        }
    }

    private fun setBirthdayText(calendar: Calendar) {
        // Day and month are padded to two digits and joined to the year with slashes. The same
        // string goes to the field and the request.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        binding?.birthdayEdt?.setText(dateFormat.format(calendar.time))
        updateRequest.birthday = dateFormat.format(calendar.time)
    }

    private fun populateProfile(detail: ProfileDetail) {
        binding?.apply {
            emailView?.text = detail.email
            firstNameEdit?.let { it.setText(detail.firstName.toString()) }
            lastNameEdit?.let { it.setText(detail.lastName.toString()) }
            // A missing phone becomes an empty field, which the mobile validator treats as
            // invalid.
            mobileEdit?.let { it.setText(detail.contactPhone ?: "") }

            val country =
                CountryCodeResolver.findCountryCode(requireContext(), detail.countryCode ?: "GR")
            country?.let { applyCountryCode(it) }
            countryCodeView?.visibility = if (country != null) View.VISIBLE else View.GONE
            countryCodeButton?.visibility = if (country != null) View.VISIBLE else View.GONE
        }
    }

    private fun applyCountryCode(country: CountryCode) {
        binding?.countryCodeView?.let { hideKeyboard(it) }
        updateRequest.countryCode = country.code.toString()
        // The label is the country's emoji, its code and a trailing down-arrow marker.
        binding?.countryCodeView?.text = country.emoji + " " + country.code + " ▼"
    }

    private fun setPasswordHints() {
        // Called on each resume and after each successful update, so password fields and their
        // hints start fresh.
        binding?.oldPasswordInput?.let { InputLayoutHelper.clear(it) }
        binding?.newPasswordInput?.let { InputLayoutHelper.clear(it) }
        binding?.newPasswordVerificationInput?.let { InputLayoutHelper.clear(it) }
        binding?.oldPasswordInput?.hint = resources.getString(R.string.regform_current_password)
        binding?.newPasswordInput?.hint = resources.getString(R.string.regform_reg_password)
        binding?.newPasswordVerificationInput?.hint = resources.getString(R.string.login_confirm_password)
    }

    // consentAccepted picks the consents' own confirmation text; triedToDelete deletes the account on confirm.
    private fun showConsentDialog(consentAccepted: Boolean = true, triedToDelete: Boolean = false) {
        // The last consent with a non-null confirmation wins. If none has one, the text from an
        // earlier call is kept.
        consents?.forEach {
            if (it?.confirmation != null) {
                confirmationText = it.confirmation.toString()
            }
        }
        val confirmation =
            if (consentAccepted) confirmationText else resources.getString(R.string.consent_confirmation)
        // With a null text no dialog appears, so in the save path nothing is submitted.
        if (confirmation != null) {
            messageDialog?.showAlertDialog(
                confirmation,
                R.string.ok_button,
                { dialog, _ ->
                    handleConsentDecision(triedToDelete)
                    dialog.dismiss()
                },
                R.string.cancel_button,
                { dialog, _ ->
                    viewModel.submitConsent("profile")
                    dialog.dismiss()
                }
            )
        }
    }

    private fun handleConsentDecision(triedToDelete: Boolean) {
        // Every consent's gdpr entry is set to false before either deleting or saving; options
        // without a checkbox key, or a null map, are skipped.
        consents?.forEach {
            val gdpr = updateRequest.gdpr
            if (it != null) {
                val checkbox = it.checkbox
                if (checkbox != null && gdpr != null) {
                    gdpr[checkbox] = false
                }
            }
        }
        if (triedToDelete) {
            viewModel.deleteProfile()
        } else {
            // Marking the save as coming from the dialog makes onUpdateWarning skip the scroll and
            // refetch.
            awaitingSaveResult = true
            submitProfile()
        }
    }

    private fun signOut() {
        // The local loader and shares are reset before the login session ends and the home screen
        // opens.
        loader?.clear()
        viewModel.resetShares()
        profileRepository.signOut()
        lifecycleHelper?.openHome()
    }

    // Re-anchors the bottom of the content once the language switch is hidden.
    private fun adjustContentConstraints() {
        val margin = resources.getDimension(R.dimen.popup_spacing).toInt()
        val layout = binding?.contentLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        val currentContext = context
        // Clone copies the layout's current constraints, so only this bottom link changes. It gets
        // the popup_spacing margin when a context is attached, otherwise 0.
        constraintSet.connect(
            R.id.profileContentView,
            ConstraintSet.BOTTOM,
            R.id.languageBottomAnchor,
            ConstraintSet.BOTTOM,
            if (currentContext != null) margin else 0
        )
        constraintSet.applyTo(layout)
    }

    private fun hideLanguageSwitch() {
        // Used only in the legacy layout, and it re-anchors the content before both language
        // containers and buttons are removed.
        adjustContentConstraints()
        binding?.languageElContainer?.visibility = View.GONE
        binding?.languageEnContainer?.visibility = View.GONE
        binding?.languageEnButton?.visibility = View.GONE
        binding?.languageElButton?.visibility = View.GONE
    }

    private fun setLengthRuleMet(met: Boolean) {
        lengthRuleMet = met
        // A met rule shows checkbox_focused at the start edge; an unmet rule shows
        // ic_details_arrow_left.
        binding?.lengthRuleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (met) R.drawable.checkbox_focused else R.drawable.ic_details_arrow_left,
            0,
            0,
            0
        )
    }

    private fun setStrengthRuleMet(met: Boolean) {
        strengthRuleMet = met
        binding?.strengthRuleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (met) R.drawable.checkbox_focused else R.drawable.ic_details_arrow_left,
            0,
            0,
            0
        )
    }

    private fun setConfirmMatches(matches: Boolean) {
        confirmMatches = matches
        binding?.confirmRuleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (matches) R.drawable.checkbox_focused else R.drawable.ic_details_arrow_left,
            0,
            0,
            0
        )
    }

    private fun allPasswordRulesMet(): Boolean {
        // True only when length, strength and confirmation rules all hold; the confirm stream uses
        // it as part of its verdict.
        return lengthRuleMet && strengthRuleMet && confirmMatches
    }

    private fun updateLanguageToggles(showEl: Boolean) {
        // While the current language is "en", only the "el" container shows; otherwise only the
        // "en" one.
        binding?.languageElContainer?.visibility = if (showEl) View.VISIBLE else View.GONE
        binding?.languageEnContainer?.visibility = if (showEl) View.GONE else View.VISIBLE
    }


    private fun updateSocialVisibility() {
        // Save stays disabled until onProfileLoaded enables it.
        binding?.saveButton?.isEnabled = false
        binding?.consentBinding?.consentButton?.visibility = View.VISIBLE
        binding?.socialLoginView?.visibility =
            if (FeatureFlags.isSocialLoginVisible()) View.VISIBLE else View.GONE
        binding?.googleLoginView?.visibility =
            if (FeatureFlags.isSocialLoginVisible()) View.VISIBLE else View.GONE
        val socialIconRes = getSocialIconResId()
        // The social top bar replaces the password section only when a social flag is on and the
        // login type maps to an icon. For example, type "facebook" with any flag set hides the
        // password card.
        val showSocialUi = isSocialLogin() && socialIconRes != null
        binding?.changePasswordTitle?.visibility = if (!showSocialUi) View.VISIBLE else View.GONE
        binding?.changePasswordCardView?.visibility = if (!showSocialUi) View.VISIBLE else View.GONE
        binding?.topBar?.rootLayout?.visibility = if (showSocialUi) View.VISIBLE else View.GONE
        if (socialIconRes != null) {
            binding?.topBar?.imageView?.setBackgroundResource(socialIconRes)
        }
        binding?.sendButton?.visibility =
            if (FeatureFlags.isSocialLoginVisible()) View.VISIBLE else View.GONE
        binding?.firstNameEdit?.typeface = Typeface.DEFAULT
        binding?.lastNameEdit?.typeface = Typeface.DEFAULT
        binding?.mobileEdit?.typeface = Typeface.DEFAULT
        val currentLanguage = LocaleManager.currentLanguage(requireContext())
        updateLanguageToggles(currentLanguage == "en")
    }

    private fun isSocialLogin(): Boolean {
        // True when any one of these seven flags is on.
        return FeatureFlags.isSocialLoginVisible()
                || FeatureFlags.isFacebookEnabled()
                || FeatureFlags.isLegacyLayout()
                || FeatureFlags.isGoogleEnabled()
                || FeatureFlags.isWindowsEnabled()
                || FeatureFlags.isPrivacyEnabled()
                || FeatureFlags.isConsentEnabled()
    }

    private fun getSocialIconResId(): Int? {
        // A missing or unrecognised login type gives null, which keeps the password section
        // visible and the social top bar hidden.
        return when (progressIndicator?.getSocialLoginType() ?: "") {
            "facebook" -> R.drawable.ic_social_facebook
            "googleplus" -> R.drawable.ic_social_google
            "windowslive" -> R.drawable.ic_profile
            else -> null
        }
    }
}
