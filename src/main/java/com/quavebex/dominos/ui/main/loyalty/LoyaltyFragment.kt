/*
 * Shows the loyalty screen: styled consent and terms text, login and sign-up buttons, and a
 * consent checkbox that controls whether the submit button sends a profile update. The view
 * model's LiveData states are observed in observeViewModel, and the onProfileLoaded, onPagesLoaded
 * and onConsentLoaded callbacks fill one shared updateRequest, the more-terms link and the consent
 * options. onResume starts the loads each time the screen is visible again. With the "enrol_tab"
 * argument the screen toggles its own form instead of opening profile tab 4, and sendEnrolResult
 * reports back through fragment result "39" and closes the screen.
 */
package com.quavebex.dominos.ui.main.loyalty

import android.graphics.Paint
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.Consent
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import app.databinding.LoyaltyBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.setDebouncedOnClickListener

class LoyaltyFragment :
    BaseFragment<LoyaltyBinding2, LoyaltyView, LoyaltyViewModel>(), LoyaltyView {

    /**
     * The load callbacks and the submit button share this one request. Callbacks set the names,
     * the phone and the gdpr ticks, and submitProfileUpdate sends it as it stands. Ticks are
     * written only when its gdpr map is non-null.
     */
    private var updateRequest: ProfileDetailUpdateRequest = ProfileDetailUpdateRequest()
    /**
     * Holds the options from the latest consent response. It is null until the first logged-in
     * consent load, and the submit button scans it for isPrivacyMore entries.
     */
    private var consentOptions: MutableList<Consent?>? = null
    /**
     * Mirrors the checkbox state. The submit click sends the update only while this is true.
     */
    private var consentChecked = false
    /**
     * While this is null, tapping the more-terms text does nothing.
     */
    private var moreTermsLink: String? = null
    /**
     * Switches onConsentLoaded between opening profile tab 4 and changing the form's visibility.
     * It also gates sendEnrolResult.
     */
    private var enrolTab = false

    override fun onInitViews() {
        super.onInitViews()
        // Empty strings clear any toolbar title and subtitle left by a previous screen.
        setSubtitle("")
        setToolbarTitle("")
        setToolbarColor(R.drawable.ic_toolbar_logo)
        setToolbarMenu(R.drawable.ic_toolbar_menu)
    }

    override fun initViews() {
        super.initViews()
        // A missing arguments bundle or a missing key both mean not the enrol tab.
        enrolTab = arguments?.getBoolean("enrol_tab") ?: false
        observeViewModel()
        setupViews()
        setupClickListeners()
        hideProgress()
        resetActivity()
    }

    override fun onProfileLoaded(profileDetail: ProfileDetail) {
        // A result that arrives before the fragment is STARTED is dropped, so the request keeps
        // its earlier values. Null profile fields are stored as empty.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            updateRequest.firstName = profileDetail.firstName ?: ""
            updateRequest.lastName = profileDetail.lastName ?: ""
            updateRequest.contactPhone = profileDetail.contactPhone ?: ""
        }
    }

    override fun onPagesLoaded(pages: PagesResponse) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // If the response has no moreTerms entry, the link becomes null and the text click is
            // disabled.
            moreTermsLink = pages.links.moreTerms?.link
        }
    }

    override fun onConsentLoaded(consent: ConsentResponse) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Consent responses are ignored for logged-out users, and consentOptions then keeps
            // its previous list.
            if (progressIndicator?.isLoggedIn() == true) {
                val options = consent.options
                // The previous list is emptied before the new options replace it
                consentOptions?.clear()
                consentOptions = options
                // Each option's ticked value is stored under its checkbox key, and options with a
                // null key are skipped. Only isPrivacyMore options change the UI. If unticked, the
                // checkbox shows the option's description and, on the enrol tab, the form is
                // shown. If ticked, the enrol tab hides both layouts. Outside the enrol tab, both
                // cases open profile tab 4. When several options are isPrivacyMore, the last one
                // decides.
                options?.forEach { option ->
                    updateRequest.gdpr?.let { map -> option?.checkbox?.let { map[it] = option.ticked } }
                    if (option?.isPrivacyMore == true) {
                        if (!option.ticked) {
                            binding?.consentCheckBox?.text = option.description
                            if (!enrolTab)
                                lifecycleHelper?.openProfileTab(4)
                            else
                                showFormContent()
                        } else {
                            if (!enrolTab)
                                lifecycleHelper?.openProfileTab(4)
                            else
                                hideFormAndPlaceholder()
                        }
                    }
                }
            }
        }
    }

    override fun onConsentFailed(error: String) {
    }

    override fun onUpdateFailed(error: String) {
    }

    override fun showErrorMessage(error: String) {
        messageDialog?.showMessage(error)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LoyaltyBinding2 {
        return LoyaltyBinding2.inflate(inflater, parent, false)
    }

    private val viewModel: LoyaltyViewModel by viewModel()

    /**
     * The same Koin-provided view model serves as the base class's presenter and as the source
     * observed in observeViewModel.
     */
    override fun createPresenter() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it belongs to the fragment rather than its view. Result "38"
        // reloads consent, but only for a logged-in user.
        setFragmentResultListener("38") { _, _ ->
            if (progressIndicator?.isLoggedIn() == true)
                viewModel.submitConsent("profile")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only while visible. A logged-in user gets consent and profile-detail requests and
        // the form, though a later consent response may hide the form or switch tabs. A logged-out
        // user gets the placeholder. loadProfileInfo runs in both cases, so the more-terms link is
        // fetched either way.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (this.isVisible) {
                if (progressIndicator?.isLoggedIn() == true) {
                    viewModel.submitConsent("profile")
                    viewModel.loadProfileDetail()
                    showFormContent()
                } else {
                    showPlaceholder()
                }
                viewModel.loadProfileInfo()
            }
        }
    }

    private fun observeViewModel() {
        val p = viewModel
        // Each data or error stream is bound to an observer object held by the view model and
        // scoped to this fragment's lifecycle. Error streams go to consentUpdateResult,
        // profileDetailUpdateResult and profileInfoResult.
        p.authState.data.observe(this, p.autoSignInResult)
        p.consentState.data.observe(this, p.consentResult)
        p.consentState.error.observe(this, p.consentUpdateResult)
        p.profileDetailState.data.observe(this, p.profileDetailResult)
        p.profileDetailState.error.observe(this, p.profileDetailUpdateResult)
        p.profileInfoState.error.observe(this, p.profileInfoResult)
        p.profileInfoState.data.observe(this, p.pagesResult)
    }

    override fun sendEnrolResult() {
        // Result "39" is sent only from the enrol tab and only while started; the enrol sheet
        // then closes.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (enrolTab) {
                // The bundle is empty because the result is only a signal.
                setFragmentResult("39", bundleOf())
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun setupViews() {
        bindConsentText()
        bindTermsText()
        // OR-ing in the flag adds the underline and keeps the paint flags already set.
        binding?.moreTermsText?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        binding?.signUpButton?.text = resources.getString(R.string.create_account)
    }

    private fun bindTermsText() {
        // Four bold segments: the first, second and fourth are black and the third is red. Only
        // the second and third get a trailing space, so the first runs straight into the second.
        val builder = SpannableStringBuilder()
        val str1 = SpannableString(resources.getString(R.string.loyalty_info_1))
        str1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str1.length,
            0
        )
        str1.setSpan(StyleSpan(BOLD), 0, str1.length, 0)
        val str2 = SpannableString(resources.getString(R.string.loyalty_info_2) + " ")
        str2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str2.length,
            0
        )
        str2.setSpan(StyleSpan(BOLD), 0, str2.length, 0)
        val str3 = SpannableString(resources.getString(R.string.loyalty_info_3) + " ")
        str3.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorRed)),
            0,
            str3.length,
            0
        )
        str3.setSpan(StyleSpan(BOLD), 0, str3.length, 0)
        val str4 = SpannableString(resources.getString(R.string.loyalty_info_4))
        str4.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str4.length,
            0
        )
        str4.setSpan(StyleSpan(BOLD), 0, str4.length, 0)
        builder.append(str1).append(str2).append(str3).append(str4)
        binding?.loyaltyInfoText?.text = builder
    }

    /**
     * Ten bold segments; s1, s3, s5, s8 and s10 are red. s1 is followed by a blank line. s8's
     * string carries its own trailing space; s10 ends the text.
     */
    private fun bindConsentText() {
        val builder = SpannableStringBuilder()
        // Each span covers its appended space, so the gap between segments takes the colour of the
        // segment before it.
        val str1 = SpannableString(resources.getString(R.string.loyalty_s1) + " ")
        str1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorRed)),
            0,
            str1.length,
            0
        )
        str1.setSpan(StyleSpan(BOLD), 0, str1.length, 0)
        val str2 = SpannableString(resources.getString(R.string.loyalty_s2) + " ")
        str2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str2.length,
            0
        )
        str2.setSpan(StyleSpan(BOLD), 0, str2.length, 0)
        val str3 = SpannableString(resources.getString(R.string.loyalty_s3) + " ")
        str3.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorRed)),
            0,
            str3.length,
            0
        )
        str3.setSpan(StyleSpan(BOLD), 0, str3.length, 0)
        val str4 = SpannableString(resources.getString(R.string.loyalty_s4) + " ")
        str4.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str4.length,
            0
        )
        str4.setSpan(StyleSpan(BOLD), 0, str4.length, 0)
        val str5 = SpannableString(resources.getString(R.string.loyalty_s5) + " ")
        str5.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorRed)),
            0,
            str5.length,
            0
        )
        str5.setSpan(StyleSpan(BOLD), 0, str5.length, 0)
        val str6 = SpannableString(resources.getString(R.string.loyalty_s6) + " ")
        str6.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str6.length,
            0
        )
        str6.setSpan(StyleSpan(BOLD), 0, str6.length, 0)
        val str7 = SpannableString(resources.getString(R.string.loyalty_s7) + " ")
        str7.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str7.length,
            0
        )
        str7.setSpan(StyleSpan(BOLD), 0, str7.length, 0)
        val str8 = SpannableString(resources.getString(R.string.loyalty_s8))
        str8.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorRed)),
            0,
            str8.length,
            0
        )
        str8.setSpan(StyleSpan(BOLD), 0, str8.length, 0)
        val str9 = SpannableString(resources.getString(R.string.loyalty_s9) + " ")
        str9.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBlack)),
            0,
            str9.length,
            0
        )
        str9.setSpan(StyleSpan(BOLD), 0, str9.length, 0)
        val str10 = SpannableString(resources.getString(R.string.loyalty_s10))
        str10.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorRed)),
            0,
            str10.length,
            0
        )
        str10.setSpan(StyleSpan(BOLD), 0, str10.length, 0)

        builder.append(str1).append("\n").append("\n")
            .append(str2).append(str3).append(str4).append(str5)
            .append(str6).append(str7).append(str8).append(str9).append(str10)
        binding?.consentText?.text = builder
    }

    private fun setupClickListeners() {
        binding?.loginButton?.apply {
            setDebouncedOnClickListener { lifecycleHelper?.openSignIn(openFromLoyalty = true) }
        }
        binding?.signUpButton?.apply {
            setDebouncedOnClickListener { lifecycleHelper?.openSignUp(openFromLoyalty = true) }
        }
        binding?.consentCheckBox?.apply {
            // The button is only recoloured here, black when ticked and loyalty_button_disabled
            // when not. It stays clickable either way, and the real check is consentChecked in the
            // submit handler.
            setOnCheckedChangeListener { _, isChecked ->
                consentChecked = isChecked
                if (isChecked) {
                    binding?.submitButton?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorBlack
                        )
                    )
                } else {
                    binding?.submitButton?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.loyalty_button_disabled
                        )
                    )
                }
            }
        }
        binding?.submitButton?.apply {
            setDebouncedOnClickListener {
                // When ticked, every isPrivacyMore option is forced to true in gdpr, whatever the
                // server sent, before the request goes out. Other options keep the values from
                // onConsentLoaded. When unticked, the click only shows the form again and sends
                // nothing.
                if (consentChecked) {
                    consentOptions?.forEach { option ->
                        if (option != null && option.isPrivacyMore) {
                            updateRequest.gdpr?.let { map -> option.checkbox?.let { map[it] = true } }
                        }
                    }
                    submitProfileUpdate()
                } else
                    showFormContent()
            }
        }
        // Opens the stored link through openLawWeb with a null first argument. Nothing happens
        // until onPagesLoaded has stored a link.
        binding?.moreTermsText?.apply { setDebouncedOnClickListener { moreTermsLink?.let { lifecycleHelper?.openLawWeb(null, it, openUrl = true) } } }
    }

    private fun submitProfileUpdate() {
        // Sends the shared request as it stands. Success or failure reaches the screen only
        // through the view model's observers.
        viewModel.updateProfileDetail(updateRequest)
    }

    /**
     * The three visibility helpers set both layouts each time, so only form-only, placeholder-only
     * or neither can result.
     */
    private fun showFormContent() {
        binding?.formLayout?.visibility = View.VISIBLE
        binding?.placeholderLayout?.visibility = View.GONE
    }

    private fun showPlaceholder() {
        binding?.formLayout?.visibility = View.GONE
        binding?.placeholderLayout?.visibility = View.VISIBLE
    }

    private fun hideFormAndPlaceholder() {
        binding?.formLayout?.visibility = View.GONE
        binding?.placeholderLayout?.visibility = View.GONE
    }
}
