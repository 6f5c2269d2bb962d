/*
 * Shows a user's referral code, point counters and two fixed, styled info texts, and lets the code
 * be shared as plain text. Each resume asks the view model for the referral code. When the code
 * arrives and the fragment is started and visible, it is shown, and counter and history requests
 * follow. The counter result fills the active-points and friends fields. Results come back through
 * the view model's loyaltyState and authState live data, whose observers are attached in initViews
 * before the share button and texts are set up.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.referring

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyHistoryResponse
import com.quavebex.dominos.io.models.loyalty.LoyaltyReferralCodeResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import app.databinding.ReferralBinding
import utils.setDebouncedOnClickListener as setOnSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralFragment :
    BaseFragment<ReferralBinding, ReferralView, ReferringViewModel>(),
    ReferralView {
    /**
     * Koin injects this lazily, and createPresenter hands this same instance to the base class, so
     * every createPresenter() call in this fragment refers to one view model.
     */
    private val viewModel: ReferringViewModel by viewModel()

    /**
     * Passing false keeps the inflated view unattached to the container, as fragment views must
     * be.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReferralBinding {
        return ReferralBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): ReferringViewModel {
        return viewModel
    }

    override fun initViews() {
        super.initViews()
        observeViewModel()
        hideNavigation()
        setupShareButton()
        setupViews()
    }

    /**
     * Each result and state observer is bound to the fragment's lifecycle, so delivery stops once
     * it is destroyed. Counter, history and referral each get their own pair of observers on
     * loyaltyState.
     */
    private fun observeViewModel() {
        val viewModel = createPresenter()
        // All three pairs read the same loyaltyState object, so every value posted there is
        // delivered to the counter, history and referral result observers alike.
        val counterLiveData = viewModel.loyaltyState
        counterLiveData.data.observe(this, viewModel.getCounterResult())
        counterLiveData.error.observe(this, viewModel.getCounterState())
        val historyLiveData = viewModel.loyaltyState
        historyLiveData.data.observe(this, viewModel.getHistoryResult())
        historyLiveData.error.observe(this, viewModel.getHistoryState())
        val referralLiveData = viewModel.loyaltyState
        referralLiveData.data.observe(this, viewModel.getReferralResult())
        referralLiveData.error.observe(this, viewModel.getReferralState())
        // Only the auth data is observed; no error observer is attached to authState.
        viewModel.authState.data.observe(this, viewModel.getAuthResult())
    }

    private fun setupViews() {
        setupRewardsText()
        setupReferralText()
    }

    private fun setupShareButton() {
        // Nothing is shared until the code text view holds text. That text is formatted into
        // referral_share_text and sent with the standard send action and plain-text extra, through
        // a chooser that has no title.
        binding?.shareButton?.setOnSafeClickListener {
            val binding = binding
            if (binding != null) {
                val appCompatTextView = binding.referralCodeText
                if (appCompatTextView != null) {
                    val text = appCompatTextView.getText()
                    if (text != null) {
                        val string = requireContext().getString(R.string.referral_share_text, text)
                        val intent = Intent()
                        intent.setAction("android.intent.action.SEND")
                        intent.putExtra("android.intent.extra.TEXT", string)
                        intent.setType("text/plain")
                        startActivity(Intent.createChooser(intent, null as CharSequence?))
                    }
                }
            }
        }
    }

    /**
     * Builds two lines, each made of a label, a space and its value: referral_redeemable_points
     * plus its value, a line break, then the active-points label plus its value. All four parts
     * share the mugDirtyWater colour. Labels use normal style and values use bold, and each span
     * covers its whole part.
     */
    private fun setupRewardsText() {
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableString =
            SpannableString(getResources().getString(R.string.referral_redeemable_points) + " ")
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mugDirtyWater
                )
            ),
            0,
            spannableString.length,
            0
        )
        spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableString.length, 0)
        val spannableString2 =
            SpannableString(getResources().getString(R.string.referral_redeemable_points_value))
        spannableString2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mugDirtyWater
                )
            ),
            0,
            spannableString2.length,
            0
        )
        spannableString2.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString2.length, 0)
        val spannableString3 =
            SpannableString(getResources().getString(R.string.referral_string_active_points) + " ")
        spannableString3.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mugDirtyWater
                )
            ),
            0,
            spannableString3.length,
            0
        )
        spannableString3.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableString3.length, 0)
        val spannableString4 =
            SpannableString(getResources().getString(R.string.referral_string_active_points_value))
        spannableString4.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mugDirtyWater
                )
            ),
            0,
            spannableString4.length,
            0
        )
        spannableString4.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString4.length, 0)
        spannableStringBuilder.append(spannableString).append(spannableString2).append("\n")
            .append(spannableString3).append(spannableString4)
        binding?.pointsInfoText?.setText(spannableStringBuilder)
    }

    /**
     * Follows the same pattern as setupRewardsText with three parts. The referral-points label, a
     * space and its bold value form the first line, and the normal-style description forms the
     * second.
     */
    private fun setupReferralText() {
        val spannableStringBuilder = SpannableStringBuilder()
        val spannableString =
            SpannableString(getResources().getString(R.string.referral_string_referral_points) + " ")
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mugDirtyWater
                )
            ),
            0,
            spannableString.length,
            0
        )
        spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableString.length, 0)
        val spannableString2 =
            SpannableString(getResources().getString(R.string.referral_string_referral_points_value))
        spannableString2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mugDirtyWater
                )
            ),
            0,
            spannableString2.length,
            0
        )
        spannableString2.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString2.length, 0)
        val spannableString3 =
            SpannableString(getResources().getString(R.string.referral_string_referral_points_description))
        spannableString3.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mugDirtyWater
                )
            ),
            0,
            spannableString3.length,
            0
        )
        spannableString3.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableString3.length, 0)
        spannableStringBuilder.append(spannableString).append(spannableString2).append("\n")
            .append(spannableString3)
        binding?.referralInfoText?.setText(spannableStringBuilder)
    }

    /**
     * Runs only when the lifecycle is at least STARTED and the fragment is visible; otherwise the
     * code is dropped and no follow-up requests are made. A null referral code shows
     * loyalty_string_default_referral_code instead.
     */
    override fun showReferralCode(loyaltyReferralCodeResponse: LoyaltyReferralCodeResponse) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible()) {
            val binding = binding
            if (binding != null) {
                val appCompatTextView = binding.referralCodeText
                if (appCompatTextView != null) {
                    var referralCode: String? = loyaltyReferralCodeResponse.referralCode
                    if (referralCode == null) {
                        referralCode = getResources().getString(R.string.loyalty_string_default_referral_code)
                    }
                    appCompatTextView.setText(referralCode)
                }
            }
            // Counter and history are requested only after a referral code arrives, and they are
            // requested even when the binding or code view is missing.
            createPresenter().requestCounter()
            createPresenter().requestHistory()
        }
    }

    /**
     * Applies the counter only while the fragment is started and visible, writing activePoints and
     * friends into their text views. A missing binding or text view skips that field without
     * failing.
     */
    override fun showLoyaltyCounter(loyaltyCounterResponse: LoyaltyCounterResponse) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible()) {
            val binding = binding
            var appCompatTextView = if (binding != null) {
                binding.activePointsText
            } else {
                null
            }
            if (appCompatTextView != null) {
                appCompatTextView.setText(loyaltyCounterResponse.activePoints)
            }
            val binding2 = binding
            val appCompatTextView2 = if (binding2 != null) {
                binding2.friendsText
            } else {
                null
            }
            if (appCompatTextView2 != null) {
                appCompatTextView2.setText(loyaltyCounterResponse.friends)
            }
        }
    }

    override fun showLoyaltyHistory(loyaltyHistoryResponse: LoyaltyHistoryResponse) {
    }

    override fun showReferralCodeError(error: String) {
    }

    override fun showCounterError(error: String) {
    }

    override fun showHistoryError(error: String) {
    }

    /**
     * Runs on every resume, so the referral code is fetched again each time the screen returns,
     * and showReferralCode then fetches the counter and history too.
     */
    override fun onResume() {
        super.onResume()
        binding?.scrollView?.let { hideKeyboard(it) }
        createPresenter().requestReferralCode()
    }
}
