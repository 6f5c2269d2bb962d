/*
 * Renders a loyalty meter screen: three styled tier descriptions, then coupon and active-point
 * counts, with six state images tinted by the points value. initViews registers the view model's
 * observers on its loyalty and auth LiveData, builds the texts, and only then calls fetchLoyalty.
 * The view model reaches back through the LoyaltyMeterView callbacks. Both callbacks return early
 * unless the fragment is at least STARTED and visible. The state images get the active tint during
 * setup, and a success response may retint some or all of them.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.meter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.loyalty.LoyaltyCounterResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import app.databinding.LoyaltyMeterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import helpers.ImageTintHelper

/**
 * Serves as both the screen and its LoyaltyMeterView, and fills BaseFragment's presenter slot with
 * the Koin-provided view model.
 */
class LoyaltyMeterFragment : BaseFragment<LoyaltyMeterBinding, LoyaltyMeterView, LoyaltyMeterViewModel>(), LoyaltyMeterView {

    /**
     * Koin's viewModel delegate resolves this lazily and then keeps the instance, so every
     * createPresenter call returns the same view model.
     */
    private val loyaltyViewModel: LoyaltyMeterViewModel by viewModel()
    
    // Método requerido por LoyaltyMeterView
    override fun onLoyaltyCounterError(error: String) {
        // Results that arrive after the fragment is stopped or hidden are dropped, so no work is
        // done for a screen that is not shown.
        if (!lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) || !isVisible) return
        // An error only zeroes the two counters; pie container visibility and the points label
        // keep their previous state.
        binding?.couponCount?.text = "x0"
        binding?.pointsValue?.text = "0"
    }
    
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): LoyaltyMeterBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return LoyaltyMeterBinding.inflate(layoutInflater, container, false)
    }

    override fun createPresenter(): LoyaltyMeterViewModel {
        // Usar delegación Koin para el ViewModel
        return loyaltyViewModel
    }

    override fun initViews() {
        super.initViews()
        // Observers are registered before the fetch on the last line, so whatever the fetch
        // publishes through this LiveData reaches them.
        observeViewModel()
        hideNavigation()
        setupPlaceholders()
        // Besides the texts, this resets all six state images to the active tint before any data
        // arrives.
        setupTexts()
        createPresenter().fetchLoyalty()
    }

    private fun observeViewModel() {
        val viewModel = createPresenter()
        val liveData = viewModel.getLoyaltyLiveData()
        // The data and error streams of the one loyalty LiveData wrapper go to separate observers
        // owned by the view model.
        liveData.data.observe(this, viewModel.loyaltyObserver)
        liveData.error.observe(this, viewModel.resourceObserver)
        viewModel.getAuthLiveData().data.observe(this, viewModel.authObserver)
    }

    private fun setupPlaceholders() {
    }

    private fun setupTexts() {
        // Starts with the plain points label; a success response may swap it for the active-points
        // label.
        binding?.pointsLabel?.text = resources.getString(R.string.label_points)
        // Each tier method writes only its own TextView, so the call order among the three has no
        // effect.
        setupFirstTierText()
        setupThirdTierText()
        setupSecondTierText()
        setStateImagesActive()
    }

    private fun setupFirstTierText() {
        // Builds "value1 point to value2", a line break, then "discount", all in
        // loyalty_text_color, alternating bold and regular pieces.
        val spannableText = SpannableStringBuilder()
        // The trailing space separates this piece from the next; value2 gets none because a line
        // break follows it.
        val value1 = SpannableString(resources.getString(R.string.label_value_1) + " ")
        value1.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            value1.length,
            0)
        value1.setSpan(StyleSpan(Typeface.BOLD), 0, value1.length, 0)

        val point = SpannableString(resources.getString(R.string.label_point) + " ")
        point.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            point.length,
            0)
        // A Typeface.NORMAL span adds no bold, so this piece stays regular between its bold
        // neighbours.
        point.setSpan(StyleSpan(Typeface.NORMAL), 0, point.length, 0)

        val to = SpannableString(resources.getString(R.string.label_to) + " ")
        to.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            to.length,
            0)
        to.setSpan(StyleSpan(Typeface.BOLD), 0, to.length, 0)

        val value2 = SpannableString(resources.getString(R.string.label_value_2))
        value2.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            value2.length,
            0)
        value2.setSpan(StyleSpan(Typeface.NORMAL), 0, value2.length, 0)

        val discount = SpannableString(resources.getString(R.string.label_discount))
        discount.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            discount.length,
            0)
        discount.setSpan(StyleSpan(Typeface.BOLD), 0, discount.length, 0)

        // The plain "\n" carries no spans, and the discount text sits alone on the second line.
        spannableText.append(value1).append(point).append(to).append(value2).append("\n").append(discount)
        binding?.firstTierText?.text = spannableText
    }

    private fun setupSecondTierText() {
        // Builds one line from a bold tier value, a regular "bending" text and bold bending
        // points, all in loyalty_text_color.
        val spannableText = SpannableStringBuilder()
        val value1 = SpannableString(resources.getString(R.string.label_second_tier_value) + " ")
        value1.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            value1.length,
            0)
        value1.setSpan(StyleSpan(Typeface.BOLD), 0, value1.length, 0)
        val bending = SpannableString(resources.getString(R.string.label_bending) + " ")
        bending.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            bending.length,
            0)
        bending.setSpan(StyleSpan(Typeface.NORMAL), 0, bending.length, 0)

        val points = SpannableString(resources.getString(R.string.label_bending_points))
        points.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            points.length,
            0)
        points.setSpan(StyleSpan(Typeface.BOLD), 0, points.length, 0)

        spannableText.append(value1).append(bending).append(points)
        binding?.secondTierText?.text = spannableText
    }

    private fun setupThirdTierText() {
        // Builds three lines: the bold tier value followed by the regular "or" text, then the bold
        // coupon text, then the regular redeem text.
        val spannableText = SpannableStringBuilder()
        val value1 = SpannableString(resources.getString(R.string.label_third_tier_value) + " ")
        value1.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            value1.length,
            0)
        value1.setSpan(StyleSpan(Typeface.BOLD), 0, value1.length, 0)
        // The "or" text gets no trailing space because a line break follows it.
        val bending = SpannableString(resources.getString(R.string.label_or))
        bending.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            bending.length,
            0)
        bending.setSpan(StyleSpan(Typeface.NORMAL), 0, bending.length, 0)

        val points = SpannableString(resources.getString(R.string.label_coupon))
        points.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            points.length,
            0)
        points.setSpan(StyleSpan(Typeface.BOLD), 0, points.length, 0)

        val redeem = SpannableString(resources.getString(R.string.label_redeem))
        redeem.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.loyalty_text_color)),
            0,
            redeem.length,
            0)
        redeem.setSpan(StyleSpan(Typeface.NORMAL), 0, redeem.length, 0)

        val space = "\n"

        spannableText.append(value1).append(bending).append(space).append(points).append(space).append(redeem)

        binding?.thirdTierText?.text = spannableText
    }

    override fun onLoyaltyCounterSuccess(loyaltyCounterResponse: LoyaltyCounterResponse) {
        if (!lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) || !isVisible) return
        
        // The pie container is hidden only when coupons equals "0"; any other value, null
        // included, shows it.
        val couponCount = loyaltyCounterResponse.coupons
        if (couponCount.equals("0")) {
            binding?.pieContainer?.visibility = View.GONE
        } else {
            binding?.pieContainer?.visibility = View.VISIBLE
        }
        // For example, coupons "3" displays as "x3".
        binding?.couponCount?.text = "x" + couponCount

        val pointsValueStr = loyaltyCounterResponse.activePoints
        // Only an exact "0" keeps the plain label; any other value switches to the active-points
        // label.
        if (pointsValueStr.equals("0")) {
            binding?.pointsLabel?.text = resources.getString(R.string.label_points)
        } else {
            binding?.pointsLabel?.text = resources.getString(R.string.label_points_active)
        }
        binding?.pointsValue?.text = pointsValueStr
        // A null value counts as 0, while non-numeric text makes toInt throw. For example, "45"
        // becomes 45, which retints images one to four.
        val numericPointsValue = pointsValueStr?.toInt() ?: 0
        updateStateTints(numericPointsValue)
    }

    // Tiñe los estados alcanzados según los puntos activos
    private fun updateStateTints(pointsValue: Int) {
        // Without a binding and an inflated content root this does nothing.
        val binding = binding ?: return
        val root = binding.content?.root ?: return

        // Above 59 all six images are reset to the inactive tint through the helper. Values from 0
        // to 9, and negatives, match no branch and leave the images unchanged.
        if (pointsValue > 59) {
            setStateImagesInactive()
        } else {
            // Loads loyalty_image_inactive as a color state list and sets it directly as the
            // background tint, bypassing ImageTintHelper.
            val activeColor = root.resources.getColorStateList(R.color.loyalty_image_inactive, null)
            // Each band of ten tints one more leading image: 10..19 tints only the first, and
            // 50..59 tints the first five. The sixth image is never touched here. For example, 35
            // falls in 30..39 and tints images one to three.
            when (pointsValue) {
                in 10..19 -> {
                    binding.content?.stateOneImage?.backgroundTintList = activeColor
                }
                in 20..29 -> {
                    binding.content?.stateOneImage?.backgroundTintList = activeColor
                    binding.content?.stateTwoImage?.backgroundTintList = activeColor
                }
                in 30..39 -> {
                    binding.content?.stateOneImage?.backgroundTintList = activeColor
                    binding.content?.stateTwoImage?.backgroundTintList = activeColor
                    binding.content?.stateThreeImage?.backgroundTintList = activeColor
                }
                in 40..49 -> {
                    binding.content?.stateOneImage?.backgroundTintList = activeColor
                    binding.content?.stateTwoImage?.backgroundTintList = activeColor
                    binding.content?.stateThreeImage?.backgroundTintList = activeColor
                    binding.content?.stateFourImage?.backgroundTintList = activeColor
                }
                in 50..59 -> {
                    binding.content?.stateOneImage?.backgroundTintList = activeColor
                    binding.content?.stateTwoImage?.backgroundTintList = activeColor
                    binding.content?.stateThreeImage?.backgroundTintList = activeColor
                    binding.content?.stateFourImage?.backgroundTintList = activeColor
                    binding.content?.stateFiveImage?.backgroundTintList = activeColor
                }
            }
        }
    }

    private fun setStateImagesActive() {
        // Applies loyalty_image_active with fill true to all six images that exist. It runs during
        // setupTexts.
        val binding = binding ?: return
        if (binding.content?.root == null) return

        val activeColor = R.color.loyalty_image_active
        binding.content?.stateOneImage?.let { tintImage(it, activeColor, true) }
        binding.content?.stateTwoImage?.let { tintImage(it, activeColor, true) }
        binding.content?.stateThreeImage?.let { tintImage(it, activeColor, true) }
        binding.content?.stateFourImage?.let { tintImage(it, activeColor, true) }
        binding.content?.stateFiveImage?.let { tintImage(it, activeColor, true) }
        binding.content?.stateSixImage?.let { tintImage(it, activeColor, true) }
    }

    private fun setStateImagesInactive() {
        // Mirrors the active version with loyalty_image_inactive and fill false. It is reached
        // only when points exceed 59.
        val binding = binding ?: return
        if (binding.content?.root == null) return

        val inactiveColor = R.color.loyalty_image_inactive
        binding.content?.stateOneImage?.let { tintImage(it, inactiveColor, false) }
        binding.content?.stateTwoImage?.let { tintImage(it, inactiveColor, false) }
        binding.content?.stateThreeImage?.let { tintImage(it, inactiveColor, false) }
        binding.content?.stateFourImage?.let { tintImage(it, inactiveColor, false) }
        binding.content?.stateFiveImage?.let { tintImage(it, inactiveColor, false) }
        binding.content?.stateSixImage?.let { tintImage(it, inactiveColor, false) }
    }

    private fun tintImage(imageView: AppCompatImageView, color: Int, fillImage: Boolean) {
        // The color passed here is a color resource id, not a resolved color value; requireContext
        // means this must run while the fragment is attached.
        ImageTintHelper.tintImageView(imageView,
                requireContext(),
                color,
                fillImage)
    }
}
