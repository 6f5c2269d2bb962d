/*
 * Shows the loyalty screen. Three tab buttons each swap a child screen into
 * R.id.fragment_container (meter, history, referring) and restyle themselves so the pressed one is
 * highlighted. The FAQ and terms texts open web pages once their URLs arrive. On every resume, and
 * whenever a fragment result arrives, a logged-in user's consent is submitted. onConsentLoaded
 * then uses the privacy option's ticked flag to switch between the consent layout with an enrol
 * sheet and the normal content with a reloaded profile on the meter tab.
 */
package com.quavebex.dominos.ui.main.profile.loyalty

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import com.google.android.material.button.MaterialButton
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import app.databinding.LoyaltyBinding
import utils.setDebouncedOnClickListener as debouncedClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyFragment : BaseFragment<LoyaltyBinding, LoyaltyView, LoyaltyViewModel>(),
    LoyaltyView {

    /**
     * Both links stay null until onPagesLoaded fills them, and tapping a link while its value is
     * null does nothing.
     */
    private var faqLink: String? = null
    private var termsLink: String? = null

    private val viewModel by viewModel<LoyaltyViewModel>()

    override fun createPresenter() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoyaltyBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reruns the consent check whenever a fragment result is posted under this key; the result
        // bundle itself is ignored.
        setFragmentResultListener("39") { _, _ ->
            navigateToProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, returning to the screen re-submits consent for a
        // logged-in user.
        navigateToProfile()
    }

    override fun initViews() {
        super.initViews()
        observeViewModel()
        hideNavigation()
        setupClickListeners()
        underlineLinks()
    }

    override fun onPagesLoaded(pages: PagesResponse) {
        // Callbacks are dropped unless the fragment is at least STARTED and visible, so late
        // results don't touch views. Even when they pass, either link may still be null if the
        // page lacks it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            binding?.linksLayout?.visibility = View.VISIBLE
            faqLink = pages.links.moreFaq?.link
            termsLink = pages.links.moreTerms?.link
        }
    }

    override fun onProfileError(error: String) {
    }

    override fun onConsentLoaded(consent: ConsentResponse) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            // Null here means no progressIndicator; the explicit check treats that the same as
            // logged out.
            val isLoggedIn = progressIndicator?.isLoggedIn()
            if (isLoggedIn != null && isLoggedIn) {
                // Each non-null option with isPrivacyMore toggles the layout, so if several match,
                // the last one decides the final state.
                consent.options?.forEach { opt ->
                    if (opt != null && opt.isPrivacyMore) {
                        val ticked = opt.ticked
                        if (!ticked) {
                            setConsentVisible(true)
                        } else {
                            setConsentVisible(false)
                        }
                    }
                }
            }
        }
    }

    override fun onConsentError(error: String) {
    }

    private fun navigateToProfile() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            // A missing progressIndicator falls back to false, so no consent request is made.
            val isLoggedIn = progressIndicator?.isLoggedIn() ?: false
            if (isLoggedIn) {
                viewModel.submitConsent("profile")
            }
        }
    }

    private fun setupClickListeners() {
        binding?.meterButton?.apply {
            // Debounced to ignore rapid repeat taps; the meter screen is opened first, then this
            // button is highlighted.
            debouncedClick {
                hideFragment()
                styleSelectedButton(this)
            }
        }

        binding?.infoButton?.apply {
            debouncedClick {
                showFragment()
                styleSelectedButton(this)
            }
        }

        binding?.referringButton?.apply {
            debouncedClick {
                dismissFragment()
                styleSelectedButton(this)
            }
        }

        // Opens the stored URL through lifecycleHelper; nothing happens if pages have not loaded
        // or lifecycleHelper is null.
        binding?.faqText?.debouncedClick {
            faqLink?.let {
                lifecycleHelper?.openLawWeb(null, it, true)
            }
        }

        binding?.termsText?.debouncedClick {
            termsLink?.let {
                lifecycleHelper?.openLawWeb(null, it, true)
            }
        }

    }

    private fun underlineLinks() {
        // The underline flag is ORed in, so paint flags already set on the text are kept.
        binding?.faqText?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        binding?.termsText?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
    }

    private fun styleSelectedButton(button: MaterialButton) {
        // Resetting all three buttons first leaves only the tapped one highlighted. For example,
        // tapping infoButton after meterButton turns meter back to white background with onyx text
        // and info to onyx background with white text.
        resetButtonStyles()
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.onyx
            )
        )
        button.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    private fun resetButtonStyles() {
        binding?.meterButton?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding?.meterButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.onyx
            )
        )

        binding?.infoButton?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding?.infoButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.onyx
            )
        )

        binding?.referringButton?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding?.referringButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.onyx
            )
        )
    }

    private fun observeViewModel() {
        // Registers the ViewModel's observer objects with this fragment as lifecycle owner, so
        // emissions are delivered only while it is active. Profile and consent each get a data and
        // an error stream; auth gets data only.
        viewModel.apply {
            profileRequest.apply {
                data.observe(this@LoyaltyFragment, profileResponse)
                error.observe(this@LoyaltyFragment, profileState)
            }
            authRequest.data.observe(this@LoyaltyFragment, authResponse)
            consentRequest.apply {
                data.observe(this@LoyaltyFragment, consentResponse)
                error.observe(this@LoyaltyFragment, consentState)
            }
        }
    }

    private fun showFragment() {
        lifecycleHelper?.openLoyaltyHistory(childFragmentManager, R.id.fragment_container)
    }

    private fun expandSheet() {
        lifecycleHelper?.openLoyaltyEnrol(R.id.bottom_sheet_compose_view, true)
    }

    private fun hideFragment() {
        lifecycleHelper?.openLoyaltyMeter(childFragmentManager, R.id.fragment_container)
    }

    private fun resetConsent() {
        viewModel.loadProfile()
        hideFragmentAndReset()
    }

    private fun setConsentVisible(visible: Boolean) {
        // true hides the content, shows the consent layout and opens the enrol sheet. false
        // reverses the layouts, reloads the profile and returns to the meter tab.
        binding?.contentLayout?.visibility = if (visible) View.GONE else View.VISIBLE
        binding?.consentLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) expandSheet() else resetConsent()
    }

    private fun dismissFragment() {
        lifecycleHelper?.openLoyaltyReferring(childFragmentManager, R.id.fragment_container)
    }

    private fun hideFragmentAndReset() {
        // Keeps the button styling in step with the child screen by marking the meter button
        // selected right after showing the meter.
        hideFragment()
        binding?.meterButton?.let { styleSelectedButton(it) }
    }

}
