/*
 * Shows a bottom sheet of consent options taken from the shared consentResponse and writes each
 * checkbox's ticked state into signUpRequest.gdpr. It also checks an optional referral code, which
 * forces a privacy-more consent. The sign-up button then sends either a regular or a social
 * sign-up through the presenter. The ConsentView callbacks report the outcome by emitting true on
 * PublishSubjects. onViewReady wires the observers, buttons, list and initial gdpr state, and
 * onStart adds the referral validation.
 */
package com.quavebex.dominos.ui.main.auth.signUp.consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.Consent
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.io.models.auth.SocialSignResponse
import com.quavebex.dominos.io.models.auth.SocialSignUpRequest
import com.quavebex.dominos.ui.main.adapters.signup.ConsentAdapter
import app.databinding.FragmentSignupConsentBinding as FragmentSignUpConsentBinding
import io.reactivex.subjects.PublishSubject
import logging.ErrorReporter
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import extensions.text
import extensions.validator
import utils.CountryCodeResolver
import utils.setDebouncedOnClickListener as onClick

class SignUpConsentFragment : BaseBottomSheetDialogFragment<FragmentSignUpConsentBinding, ConsentView, ConsentViewModel>(), ConsentView {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentSignUpConsentBinding.inflate(inflater, container, false)

    /**
     * Resolved through Koin's viewModel delegate on first access, so one instance lives for this
     * fragment's ViewModel scope.
     */
    override val presenter: ConsentViewModel by viewModel()

    private val adapter: ConsentAdapter by lazy { ConsentAdapter() }

    /* state flags */
    private var allRequiredTicked = false
    /**
     * True once the referral code passes validation or the field holds any text, even an invalid
     * one; it makes the privacy-more consent mandatory for submission.
     */
    private var referralEntered = false
    /**
     * Flipped on each adapter click of a privacy-more option and set outright by
     * applyPrivacyMoreConsents, rather than read back from the consent's ticked value.
     */
    private var privacyMoreTicked = false
    // The first validation result after subscribing is skipped
    private var referralCheckEnabled = true

    /* subjects */
    val verificationSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Private, unlike the other subjects, so only showDoubleOptInSuccess in this class emits on
     * it.
     */
    private val doubleOptInSubject: PublishSubject<Boolean> = PublishSubject.create()
    val socialSignInSubject: PublishSubject<Boolean> = PublishSubject.create()
    val submitClickSubject: PublishSubject<Boolean> = PublishSubject.create()



    /**
     * syncGdprMap runs after setupOptionsList, so the gdpr map already holds every checkbox's
     * initial state even if the user submits without touching one.
     */
    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        setupButtons()
        setTitle()
        setupOptionsList()
        syncGdprMap()
        setCollapsible(false)
    }

    override fun shouldExpandOnDrag() = true

    override fun onStart() {
        super.onStart()
        binding?.headerView?.visibility = View.VISIBLE
        binding?.iconImageView?.let { CountryCodeResolver.bindHeaderImage(it, arguments) }
        setupReferralValidation()
    }

    override fun onDestroy() {
        super.onDestroy()
        consentResponse = null
        socialProvider = null
        socialAccessToken = null
    }

    /**
     * PublishSubject does not replay, so a subscriber attached after this emission never sees it;
     * the same holds for the other show callbacks.
     */
    override fun showVerification() {
        verificationSubject.onNext(true)
    }

    override fun showDoubleOptInSuccess() {
        doubleOptInSubject.onNext(true)
    }

    override fun showSocialSignIn(response: SocialSignResponse) {
        super.showSocialSignIn(response)
        // Read here because onDestroy nulls socialProvider.
        progressHelper?.setSocialLoginType(socialProvider)
        socialSignInSubject.onNext(true)
    }

    override fun showSignUpError(errorMessage: String) {
        // The base class handles the error first, then the message is also shown in a snackbar.
        super.showSignUpError(errorMessage); snackbarHelper?.showMessage(errorMessage)
    }

    override fun showSocialError(error: String) {
        super.showSocialError(error); snackbarHelper?.showMessage(error)
    }

    /**
     * The fragment itself is the LifecycleOwner here, so both observers stay active until the
     * fragment is destroyed rather than its view.
     */
    private fun observeViewModel() = with(presenter) {
        with(repoStatus) {
            data.observe(this@SignUpConsentFragment, authResponses)
            error.observe(this@SignUpConsentFragment, requestStates)
        }
    }

    private fun syncGdprMap() {
        // Copies the current ticked state into the gdpr map, creating the map when gdpr is null.
        // A repeated checkbox key keeps the last option's value.
        consentResponse?.options?.forEach { o ->
            if (o?.checkbox != null) handleConsentChange(o)
        }
    }

    /**
     * When a validator returns null, Flowable.just(true) stands in for it, and combineLatest ANDs
     * the two results. For example, typing 3 characters gives false, yet referralEntered becomes
     * true because the text is non-empty, so privacy-more is still required. Typing 12 characters
     * gives true and ticks privacy-more. Clearing the field unticks it.
     */
    private fun setupReferralValidation() {
        val binding = binding ?: return
        val observable = Flowable.combineLatest(

            binding.refCodeInput.validator(
                monitorBlank = false,
                // referral code length validation message
                errorMessage = getString(R.string.referral_code_length_error),
            ) { it.toString().trim().length == 12 } ?: Flowable.just(true),
            binding.refCodeInput.validator(
                monitorBlank = false,
                errorMessage = getString(R.string.referral_code_length_error)
            ) { it.toString().trim().length == 12 } ?: Flowable.just(true)
        ) { a, b -> a && b }
            .observeOn(AndroidSchedulers.mainThread())


        disposables.add(observable.subscribe({
            if (it)
                applyPrivacyMoreConsents(true)
            if (!referralCheckEnabled) {
                referralEntered = it || binding.refCodeInput.text().isNotEmpty()

                if (binding.refCodeInput.text().isEmpty())
                    applyPrivacyMoreConsents(false)

                consentResponse?.options?.let { updateOptions(it) }
            }
            referralCheckEnabled = false
        }, { e -> ErrorReporter.logger.report(e) }))
    }

    /**
     * Only options with isPrivacyMore change; they become required and ticked (or neither)
     * together and are mirrored into the gdpr map. If no such option exists, privacyMoreTicked is
     * left untouched.
     */
    private fun applyPrivacyMoreConsents(s: Boolean) {
        consentResponse?.options?.forEach { consent ->
            when {
                consent?.isPrivacyMore == true -> {
                    consent.required = s
                    consent.ticked = s
                    privacyMoreTicked = s
                    handleConsentChange(consent)
                }
            }
        }
    }

    /**
     * The map is created lazily, and a second put for the same checkbox key overwrites the earlier
     * value.
     */
    private fun handleConsentChange(consent: Consent) {
        if (signUpRequest.gdpr == null)
            signUpRequest.gdpr = mutableMapOf()
        signUpRequest.gdpr?.put(consent.checkbox, consent.ticked)
    }

    private fun setupOptionsList() {
        binding?.optionsRecyclerView?.adapter = adapter
        // The emitted consent's ticked value is stored as is, then the list returned by
        // replaceOptions is pushed to the adapter when it is non-null.
        adapter.clicks.doOnNext { consent ->
            if (consent.isPrivacyMore) privacyMoreTicked = !privacyMoreTicked

            handleConsentChange(consent)
            refreshAllRequiredTicked()

            val list = consent.replaceOptions(consentResponse?.options, consent)
            list?.let { updateOptions(list) }
        }.subscribe()
        consentResponse?.options?.let { updateOptions(it) }
    }

    private fun updateOptions(list: List<Consent?>) {
        // The update is dropped, not deferred, when the list is empty or the RecyclerView is in a
        // layout pass.
        if (list.isNotEmpty() && binding?.optionsRecyclerView?.isComputingLayout != true) {
            adapter.setItems(list)
        }
    }

    private fun setTitle() {
        binding?.titleTextView?.text = consentResponse?.title
    }

    private fun setupButtons() {
        binding?.linkTextView?.onClick { submitClickSubject.onNext(true) }
        binding?.signUpButton?.onClick {
            refreshAllRequiredTicked()
            when {
                // A social sign-up needs both the provider and the access token; if either is
                // null, the regular sign-up path is used.
                socialProvider == null || socialAccessToken == null -> submitSignUp()
                else -> submitSocialSignUp()
            }
        }
    }

    /**
     * Every failing option gets showError, but each one scrolls the list, so the view ends on the
     * last failing index.
     */
    private fun showRequiredErrors() {
        consentResponse?.options?.forEachIndexed { index, consent ->
            when {
                (consent?.required == true && !consent.ticked) ||
                        (consent?.isPrivacyMore == true && referralEntered && !privacyMoreTicked) -> {
                    consent.showError = true
                    binding?.optionsRecyclerView?.scrollToPosition(index)
                }
            }
        }
        consentResponse?.options?.let { updateOptions(it) }
    }

    private fun submitSignUp() {
        when {
            // allRequiredTicked is refreshed on adapter emissions and before each submit.
            !allRequiredTicked || (referralEntered && !privacyMoreTicked) -> showRequiredErrors()
            else -> {
                // The referral code is read from the field at submit time and may be empty text.
                signUpRequest.referralCode = binding?.refCodeInput?.text()
                presenter.requestSignUp(signUpRequest)
            }
        }
    }

    private fun submitSocialSignUp() {
        when {
            !allRequiredTicked || (referralEntered && !privacyMoreTicked) -> showRequiredErrors()
            else -> {
                val request = SocialSignUpRequest().apply {
                    accessToken = socialAccessToken
                    referralCode = binding?.refCodeInput?.text()
                    // The gdpr map is rebuilt from the current options by getGdpr rather than
                    // taken from signUpRequest.gdpr.
                    gdpr = getGdpr(consentResponse?.options)
                }
                presenter.requestSocialSignUp(socialProvider, request)
            }


        }
    }

    /**
     * This is true when no required option has ticked == false. For options [required ticked,
     * required unticked], firstOrNull finds the second, so the result is false. A null
     * consentResponse makes the chain null, which compares equal and yields true.
     */
    private fun refreshAllRequiredTicked() {
        allRequiredTicked = consentResponse?.options
            ?.filter { it?.required == true }
            ?.firstOrNull { it?.ticked == false } == null

    }


    /**
     * Shared by every instance of this fragment. onDestroy clears the response and social fields but
     * keeps signUpRequest, so its gdpr map carries over until replaced.
     */
    companion object SessionState {
        /**
         * Read by this fragment but never assigned here apart from the clears in onDestroy, so it
         * must be set before the sheet's view is ready.
         */
        var consentResponse: ConsentResponse? = null
        var socialProvider: String? = null
        var socialAccessToken: String? = null
        var signUpRequest = SignUpRequest()
    }
}
