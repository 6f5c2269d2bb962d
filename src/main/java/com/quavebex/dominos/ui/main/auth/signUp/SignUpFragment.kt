/*
 * Runs a sign-up form in which each text field is validated as the user types, and every accepted
 * value is written into signUpRequest. The three password flags and formValid gate the submit tap,
 * together with the consent options fetched through the presenter. When the gate passes, the
 * consent screen opens. The request and consent response reach that screen through
 * SignUpConsentFragment's companion fields, and this class listens to its subjects to navigate on.
 * Both disposable containers are cleared through the base disposables, and observers are attached
 * before consent is requested.
 */
package com.quavebex.dominos.ui.main.auth.signUp

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.SocialSignInRequest
import com.quavebex.dominos.ui.base.BaseMvpActivity
import com.quavebex.dominos.ui.main.auth.signUp.consent.SignUpConsentFragment
import com.jakewharton.rxbinding4.widget.textChanges
import app.databinding.EditFormBindingBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import org.koin.androidx.viewmodel.ext.android.viewModel
import security.PasswordStrength
import utils.CountryCodeResolver
import keyboard.KeyboardUtils
import utils.setDebouncedOnClickListener as setSafeOnClickListener
import extensions.InputLayoutHelper
import extensions.text as textValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class SignUpFragment : BaseMvpActivity<EditFormBindingBase, SignUpView, SignUpViewModel>(),
    SignUpView {

    /**
     * These three flags are set only by the update*Icon methods and are read together through
     * isPasswordComplete.
     */
    private var hasMinLength = false
    private var hasStrength = false
    private var passwordsMatch = false
    /**
     * Written only by the combineLatest subscription in validateFields, so it stays false until
     * all five fields have produced a value.
     */
    private var formValid = false
    /**
     * Holds the argument of the last validateFields call; once it is true, a submit tap no longer
     * rebuilds the validation.
     */
    private var blankErrorsBound = false
    private var openedFromLoyalty = false
    private val validationDisposables = CompositeDisposable()
    /**
     * The consent subjects return RxJava 2 disposables (package io.reactivex), so they need an
     * RxJava 2 container, unlike the RxJava 3 validation streams.
     */
    private val consentDisposables = io.reactivex.disposables.CompositeDisposable()
    override val presenter: SignUpViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EditFormBindingBase.inflate(inflater, container, false)

    override fun onViewReady() {
        super.onViewReady()
        observeRepository()
        // Until a consent response is stored, hasConsentOptions is null, and a submit tap shows
        // the failure toast and asks for consent again.
        clearConsent()
        setConsentDialog(SignUpConsentFragment())
        presenter.requestConsent("")

        // Wrapping clear() as actions ties both containers to the base disposables; clear rather
        // than dispose keeps them reusable for later rebinds.
        disposables.add(io.reactivex.disposables.Disposables.fromAction(validationDisposables::clear))
        disposables.add(io.reactivex.disposables.Disposables.fromAction(consentDisposables::clear))
        setupClickListeners()
        // Starts with false so that untouched blank fields are not flagged with errors.
        validateFields(false)
        binding?.iconView?.let { view ->
            CountryCodeResolver.bindHeaderImage(
                view,
                arguments
            )
        }
        openedFromLoyalty = arguments?.getBoolean("open_from_loyalty", false) ?: false
    }

    /**
     * true shows ic_check_box and false shows ic_box_checked, and the flag is stored for
     * isPasswordComplete.
     */
    private fun updateStrengthIcon(z: Boolean) {
        hasStrength = z
        binding?.checkBoxTwo?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (z) R.drawable.ic_check_box else R.drawable.ic_box_checked, 0, 0, 0)
    }
    /**
     * Receives length > 7, so 8 characters is the minimum: "abc12345" passes, "abc1234" does not.
     */
    private fun updateLengthIcon(z: Boolean) {
        hasMinLength = z
        binding?.checkBoxOne?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (z) R.drawable.ic_check_box else R.drawable.ic_box_checked, 0, 0, 0)
    }
    private fun updateMatchIcon(z: Boolean) {
        passwordsMatch = z
        binding?.checkBoxThree?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (z) R.drawable.ic_check_box else R.drawable.ic_box_checked, 0, 0, 0)
    }

    /**
     * Null while no consent response is stored; the submit handler treats null the same as false.
     */
    private val hasConsentOptions: Boolean?
        get() {
            val response: ConsentResponse? = consentResponse
            return response?.hasOptions()
        }

    private fun observeRepository() {
        with(presenter) {
            // Both LiveData observers are bound to this screen's lifecycle, so they stop
            // delivering once it is destroyed.
            repoStatus.data.observe(this@SignUpFragment, authResponses)
            repoStatus.error.observe(this@SignUpFragment, requestStates)
        }
    }

    /**
     * Covers only the password checks; the name and email rules are folded into formValid instead.
     */
    private val isPasswordComplete: Boolean
        get() = hasMinLength && hasStrength && passwordsMatch

    /**
     * With true, blank fields show their error messages; with false, blank fields have their error
     * state set as valid with an empty message.
     */
    private fun validateFields(z: Boolean) {
        val binding = binding ?: return
        // Clearing first stops a rerun from the submit tap from stacking a second set of
        // subscriptions on the same EditTexts.
        validationDisposables.clear()
        blankErrorsBound = z

        // Emits the validity of a field, marking the field's error state as the user types
        fun bind(
            wrapper: TextInputLayout,
            s: String,
            validations: (CharSequence) -> Boolean
        ): Flowable<Boolean> {
            // A wrapper without an EditText yields true, so that field never blocks the form.
            return wrapper.editText?.let { editText ->
                val changes = editText.textChanges()
                    .map {
                        // Trimming makes whitespace-only input count as empty, e.g. "  " becomes
                        // "" and fails the name rule; stored values, the password included, lose
                        // surrounding spaces.
                        val trimmedInput = it.toString().trim()
                        // The validation lambdas also fill signUpRequest. Each subscriber to
                        // changes runs its own map, so a lambda runs once for the error display
                        // and once for combineLatest.
                        validations(trimmedInput)
                    }
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                // This subscription only drives the field's error display; the same validity
                // values reach the form through the Flowable returned below.
                changes.subscribe(
                    { isValid ->
                        if (editText.text.toString().trim()
                                .isBlank() && !z
                        ) InputLayoutHelper.setError(wrapper, true, "")
                        else InputLayoutHelper.setError(wrapper, isValid, s)
                        editText.typeface = Typeface.DEFAULT
                    }, ThrowableLogger
                ).also { validationDisposables.add(it) }
                // DROP discards values that arrive while combineLatest cannot take them.
                changes.toFlowable(BackpressureStrategy.DROP)
            } ?: Flowable.just(true)
        }
        with(binding) {
            // combineLatest emits only after every field has emitted once. RxBinding's textChanges
            // emits the current text on subscription, so this happens about 100 ms after binding.
            // The confirm rule reads hasMinLength and hasStrength as last set by the password
            // field's lambda.
            Flowables.combineLatest(
                bind(
                    wrapper = firstNameInput,
                    s = getString(R.string.validation_field_empty),
                    validations = { text ->
                        signUpRequest.firstName = text.toString()
                        text.isNotEmpty()
                    }),
                bind(
                    wrapper = lastNameInput,
                    s = getString(R.string.validation_field_empty),
                    validations = { text ->
                        signUpRequest.lastName = text.toString()
                        text.isNotEmpty()
                    }),
                bind(
                    wrapper = emailInput,
                    s = getString(R.string.validation_email_invalid),
                    validations = { text ->
                        signUpRequest.email = text.toString()
                        Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()
                    }),

                bind(
                    wrapper = passwordInput,
                    s = getString(R.string.validation_password_invalid),
                    validations = { text ->
                        val passwordText = text.toString()
                        signUpRequest.password = passwordText
                        updateLengthIcon(passwordText.length > 7)
                        updateStrengthIcon(PasswordStrength.isStrong(passwordText))

                        if (!signUpRequest.confirmPassword.isNullOrEmpty()) {
                            // The verify field is only compared once it has content, so typing a
                            // password first does not mark a mismatch; "abc12345" against
                            // "abc12345" matches.
                            val passwordsMatch =
                                passwordText.isNotEmpty() && passwordText == binding.passwordVerifyInput.textValue()
                            // Besides the icon, this sets passwordsMatch, which the submit gate
                            // reads.
                            updateMatchIcon(passwordsMatch)
                        }

                        passwordText.isNotEmpty() && hasMinLength && hasStrength
                    }),
                bind(
                    wrapper = passwordVerifyInput,
                    s = getString(R.string.validation_password_invalid),
                    validations = { text ->
                        val confirmPasswordText = text.toString()
                        signUpRequest.confirmPassword = confirmPasswordText
                        val match = confirmPasswordText.isNotEmpty() && confirmPasswordText == binding.passwordInput
                            .textValue()
                        updateMatchIcon(match)
                        confirmPasswordText.isNotEmpty() && isPasswordComplete
                    }),

                ) { firstNameValid, lastNameValid, emailValid, passwordValid, confirmValid ->
                firstNameValid && lastNameValid && emailValid && passwordValid && confirmValid
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ formValid = it }, ThrowableLogger)
        }.also { validationDisposables.add(it) }
    }

    /**
     * The consent container becomes visible before the dialog or navigator is checked, so the view
     * switches even if neither exists.
     */
    private fun showConsent() {
        setProgressVisible(true)
        consentDialog?.let {
            appNavigator?.let { nav ->
                val openedFromLoyalty = arguments?.get("open_from_loyalty") ?: false
                // The loyalty flag is read again from the arguments, falling back to false when it
                // is missing.
                nav.openSignUpConsent(
                    childFragmentManager,
                    it,
                    containerId = R.id.fragmentContainerView,
                    openFromLoyalty = openedFromLoyalty as Boolean
                )
            }
        }
    }

    /**
     * Storing the response is what lets hasConsentOptions pass, and the subject subscriptions are
     * rebuilt for each response.
     */
    override fun showConsent(response: ConsentResponse?) {
        super.showConsent(response)
        consentResponse = response
        observeConsent()
    }

    override fun navigateToSocialRegister(socialType: String, token: String) {
        super.navigateToSocialRegister(socialType, token)
        // The token and provider go into companion fields before the consent screen opens, so that
        // screen can read them.
        consentDialog.apply {
            SignUpConsentFragment.socialAccessToken = token
            SignUpConsentFragment.socialProvider = socialType
        }
        showConsent()
    }

    private fun observeConsent() {
        // Clearing first keeps repeated consent responses from stacking duplicate navigation
        // handlers.
        consentDisposables.clear()
        consentDialog?.let { consent ->
            with(SignUpConsentFragment) {
                // Hands the request filled in by the field validators, and the current consent
                // response, to the consent screen through its companion fields.
                signUpRequest = this@SignUpFragment.signUpRequest
                consentResponse = this@SignUpFragment.consentResponse
            }

            consent.verificationSubject
                .doOnNext {
                    // The request is read before resetSubmitState runs and is then passed to the
                    // verification screen.
                    val request = signUpRequest
                    resetSubmitState()
                    consent.appNavigator?.openVerification(request)
                }
                .subscribe()
                .also { consentDisposables.add(it) }

            // A submit from the consent screen leads to sign-in.
            consent.submitClickSubject
                .doOnNext {
                    resetSubmitState()
                    consent.appNavigator?.openSignIn()
                }
                .subscribe()
                .also { consentDisposables.add(it) }

            // A completed social sign-in on the consent screen leads home.
            consent.socialSignInSubject
                .doOnNext {
                    resetSubmitState()
                    consent.appNavigator?.openHome()
                }
                .subscribe()
                .also { consentDisposables.add(it) }
        }
    }

    /**
     * A null token is sent as an empty string.
     */
    override fun onSuccess(type: String, token: String?) {
        super.onSuccess(type, token)
        presenter.requestSocialSignIn(
            type, SocialSignInRequest(
                token ?: ""
            )
        )
    }

    private fun setupClickListeners() {
        setupButtons()
        binding?.nextButton?.setSafeOnClickListener {
            resetSubmitState()
        }
        binding?.submitButton?.setSafeOnClickListener {
            // Returns to the top of the form and reverses setProgressVisible(true).
            binding?.scrollView?.scrollTo(0, 0)
            setProgressVisible(false)
        }
        binding?.labelOne?.setSafeOnClickListener {
            resetSubmitState()
            // Resets the submit state before leaving for sign-in.
            appNavigator?.openSignIn()
        }
        // Acts as the submit action. The first tap revalidates with blank fields flagged, then each
        // tap continues only when the password checks and the combined form are valid.
        binding?.cancelButton?.setSafeOnClickListener {
            if (!blankErrorsBound) validateFields(true)
            if (isPasswordComplete && formValid) {
                // Null or false both take the else branch: a failure toast, then a new consent
                // request.
                if (hasConsentOptions == true) {
                    showConsent()
                } else {
                    Toast.makeText(
                        this.context,
                        R.string.failed_login_error,
                        Toast.LENGTH_LONG
                    ).show()
                    presenter.requestConsent("")
                }
            }

        }
        // Returning false lets the default IME handling still run after the keyboard is hidden.
        binding?.passwordVerifyInput?.editText?.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                binding?.scrollView?.let { KeyboardUtils.hideKeyboard(it) }
            }
            false
        }
        // Makes links in the footer text clickable.
        binding?.footerText?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupButtons() {
        subscribeView()
        binding?.helpButton?.setSafeOnClickListener { attachPresenter() }
        binding?.doneButton?.setSafeOnClickListener { requestActivityResult() }
        binding?.skipButton?.setSafeOnClickListener { detachPresenter() }
        // One Calendar is shared by both listeners, so the picker reopens at the last chosen date.
        binding?.nameLayout?.let { layout ->
            layout.visibility = View.GONE
            val calendar = Calendar.getInstance()
            layout.setSafeOnClickListener { showDatePicker(calendar) }
            binding?.birthdayEdt?.let { editText ->
                editText.setSafeOnClickListener { showDatePicker(calendar) }
            }
        }
    }

    private fun showDatePicker(calendar: Calendar) {
        // DatePickerDialog and Calendar both count months from zero, so the values pass through
        // unchanged.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            updateBirthDate(calendar)
        }
        DatePickerDialog(
            requireContext(),
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun updateBirthDate(calendar: Calendar) {
        // The same formatted string fills the field and signUpRequest.birthDate; the default
        // locale can change the digits used.
        val displayFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        binding?.birthdayEdt?.setText(displayFormat.format(calendar.time))
        signUpRequest.birthDate = displayFormat.format(calendar.time)
    }

    /**
     * true shows the consent container, the submit and clear buttons and the success subtitle, and
     * hides the form; false reverses this. The submit button is re-enabled in both cases.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        binding?.apply {
            consentContainer.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
            submitButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            submitButton.isEnabled = true
            clearButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        setScrollVisible(!isVisible)
        binding?.subtitleText?.text = when (isVisible) {
            true -> resources.getString(R.string.signup_success_title)
            false -> resources.getString(R.string.dialog_change_question)
        }
    }

    private fun setScrollVisible(isVisible: Boolean) {
        binding?.scrollView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSocialLogin(type: String) {
        // The submit state is reset before the social login type is recorded and home is opened.
        resetSubmitState()
        progressHelper?.setSocialLoginType(type)
        appNavigator?.openHome()
    }

    override fun showSocialError(error: String) {
        snackbarHelper?.showMessage(error)
    }

    override fun shouldExpandOnDrag() = true
    /**
     * Hides the keyboard from the submit button before the base reset runs.
     */
    override fun resetSubmitState() {
        binding?.submitButton?.let { hideKeyboardFrom(it) }
        super.resetSubmitState()
    }
}
