/*
 * Runs a code-entry game screen: the user types a numeric code, it is sent to the view model, and
 * a rotating logo and knob animate while waiting and to reveal the outcome. Results arrive through
 * the GameView callbacks once initViews has bound the view model's state streams. A valid submit
 * disables the inputs and starts endless logo and knob rotations. A game response or game error
 * replaces them with a decelerating spin to a result segment, which chains knob shake, nudge and
 * settle animations. When that spin ends, the controls come back and the stored message is shown,
 * so isWin and resultMessage carry the outcome from callback to spin end.
 */
package com.quavebex.dominos.ui.main.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.game.GameCodeRequest
import com.quavebex.dominos.io.models.game.GameResponse
import com.quavebex.dominos.io.models.profile.Page
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import app.databinding.GameBinding
import extensions.setInputText as setText
import extensions.text
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as click

class GameFragment : BaseFragment<GameBinding, GameView, GameViewModel>(), GameView {

    private val viewModel by viewModel<GameViewModel>()

    /**
     * Holds whichever knob animation (shake, nudge, settle or reset) started last; each new one
     * replaces the reference without cancelling the previous one.
     */
    private var currentAnimator: ObjectAnimator? = null
    private var lastPage: Page? = null
    private var resultMessage: String? = null
    /**
     * Set by the game callbacks before the spin ends; read by resetRotations to choose the logo's
     * end angle.
     */
    private var isWin = false

    private var logoAnimator: ObjectAnimator? = null
    /**
     * The result spin; its normal end is what re-enables the controls.
     */
    private var resultSpinAnimator: ObjectAnimator? = null
    /**
     * Endless knob wobble during loading, stopped by playShakeAnimation.
     */
    private var loopAnimator: ObjectAnimator? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GameBinding.inflate(inflater, container, false)

    override fun createPresenter(): GameViewModel {
        return viewModel
    }

    override fun initViews() {
        super.initViews()

        bindViewModelObservers()

        setupClickListeners()

        resetNavigation()

        hideNavigation()

        viewModel.fetchProfileInfo()

        binding?.rulesButton?.visibility = if (!FeatureFlags.isRulesHidden()) View.VISIBLE else View.GONE
    }

    override fun onInitViews() {
        super.onInitViews()

        setToolbarIcon(null)
        setSubtitle(getString(R.string.welcome_to_chest))
        setToolbarTitle("")
    }

    // -------------------------------------------------------------------------
    // ViewModel observers
    // -------------------------------------------------------------------------

    private fun bindViewModelObservers() {
        // Observers are registered with the fragment as lifecycle owner, so LiveData stops
        // delivering to them once it is destroyed.
        viewModel.gameState.let {
            it.data.observe(this, viewModel.gameLiveData)
            it.error.observe(this, viewModel.profileInfoLiveData)
        }
        viewModel.profileState.let {
            it.data.observe(this, viewModel.pagesLiveData)
            it.error.observe(this, viewModel.profileInfoUpdateLiveData)
        }
        viewModel.authState.data.observe(this, viewModel.authLiveData)
    }

    // -------------------------------------------------------------------------
    // Game UI actions
    // -------------------------------------------------------------------------

    override fun onRefresh() {
        super.onRefresh()

        hideNavigation()
    }

    override fun onGameResponse(gameResponse: GameResponse) {
        super.onGameResponse(gameResponse)

        val data = gameResponse.data
        // A missing data payload is treated as a loss and lands on segment 1, the same as a game
        // error.
        if (data != null && data.isWin) {
            isWin = true
            spinToResult(0)
        } else {
            isWin = false
            spinToResult(1)
        }
        // Stored after the spin starts, but only read when the 4.5-second spin ends, so it is in
        // place by then; a null message is passed on as is.
        resultMessage = gameResponse.data?.message
    }

    override fun onGameError(error: String) {
        super.onGameError(error)

        hideNavigation()

        // The error text becomes the message shown when the losing spin finishes.
        resultMessage = error
        isWin = false
        spinToResult(1)
    }

    override fun onRequestError(error: String) {
        super.onRequestError(error)

        hideNavigation()
        messageDialog?.showMessageWithCallback(error)
    }

    override fun onPagesLoaded(pages: PagesResponse) {
        super.onPagesLoaded(pages)

        // Null when the response has no pages or an empty list; pageButton then opens the web
        // dialog with a null page.
        lastPage = pages.pages?.lastOrNull()
    }

    // -------------------------------------------------------------------------
    // Click listeners
    // -------------------------------------------------------------------------

    private fun setupClickListeners() {
        binding?.submitButton?.click {
            // Trimmed so surrounding spaces do not break the numeric parse below.
            val code = binding?.codeInputLayout?.text()?.trim()
            var codeLong: Long
            try {
                if (code != null && code != "") {
                    codeLong = code.toLong()
                    // Zero and negatives, for example "0" or "-5", get the same empty-code message
                    // as a blank field and send nothing.
                    if (codeLong > 0) {
                        startLoadingAnimation()
                        viewModel.submitGameCode(
                            GameCodeRequest(code)
                        )
                    } else {
                        messageDialog?.showMessageWithCallback(
                            getString(R.string.empty_code)
                        )
                    }
                } else {
                    messageDialog?.showMessageWithCallback(
                        getString(R.string.empty_code)
                    )
                }
            } catch (e: NumberFormatException) {
                binding?.codeInputLayout?.setText("")
                e.printStackTrace()
            }

        }

        binding?.rulesButton?.click {
            lifecycleHelper?.openGameRules()
        }

        binding?.pageButton?.click {
            lifecycleHelper?.openWebDialog(lastPage, null, false)
        }
    }

    // -------------------------------------------------------------------------
    // Animation helpers
    // -------------------------------------------------------------------------

    private fun startLoadingAnimation() {
        // Inputs stay disabled until enableControls runs at the end of the result spin, so no
        // second code can be submitted meanwhile.
        binding?.codeInputLayout?.isEnabled = false
        binding?.submitButton?.isEnabled = false

        val logo = binding?.logoImage

        // One full logo turn every 800 ms, repeated until spinToResult cancels it.
        logoAnimator = ObjectAnimator.ofFloat(logo, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 800
            // The knob loop is started from the logo's start callback so both motions begin
            // together.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    startSpinLoop()
                }
            })
            start()
        }
    }

    private fun startSpinLoop() {
        val knob = binding?.knobView

        // Swings the knob from 0 to -15 degrees every 150 ms, jumping back to 0 each cycle, until
        // cancelled.
        loopAnimator = ObjectAnimator.ofFloat(knob, "rotation", 0f, -15f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 150
            start()
        }
    }

    private fun playShakeAnimation() {
        val knob = binding?.knobView

        // repeatCount 13 gives 14 runs of 200 ms, about 2.8 s, before the nudge starts.
        currentAnimator = ObjectAnimator.ofFloat(knob, "rotation", 0f, -15f).apply {
            repeatCount = 13
            interpolator = DecelerateInterpolator()
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    playNudgeAnimation()
                }
            })
            start()
        }

        // Stops the loading wobble once the shake has taken over the knob.
        loopAnimator?.cancel()
    }

    private fun playNudgeAnimation() {
        val knob = binding?.knobView

        // Three runs of 250 ms, 750 ms in all, before the final settle.
        currentAnimator = ObjectAnimator.ofFloat(knob, "rotation", 0f, -15f).apply {
            repeatCount = 2
            interpolator = DecelerateInterpolator()
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    playSettleAnimation()
                }
            })
            start()
        }
    }

    private fun playSettleAnimation() {
        val knob = binding?.knobView

        // A single 400 ms swing ending the chain; with the 500 ms delay, shake and nudge it
        // finishes about 4.45 s after the spin starts, just before the 4.5 s spin ends.
        currentAnimator = ObjectAnimator.ofFloat(knob, "rotation", 0f, -15f).apply {
            interpolator = DecelerateInterpolator()
            duration = 400
            start()
        }
    }

    private fun spinToResult(resultIndex: Int) {
        val logo = binding?.logoImage

        // Three full turns plus the offset of the result segment
        val baseRotation = 1080f
        // 24 degrees per segment, so index 0 targets 1080 degrees and index 1 targets 1104
        // degrees.
        val degreesPerSegment = 360f / 15f
        val targetRotation = baseRotation + (resultIndex * degreesPerSegment)

        resultSpinAnimator = ObjectAnimator.ofFloat(logo, "rotation", 0f, targetRotation).apply {
            interpolator = DecelerateInterpolator()
            duration = 4500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The knob sequence starts half a second into the spin, posted to the thread
                    // that started the animation.
                    Handler().postDelayed({
                        playShakeAnimation()
                    }, 500)
                }

                // Controls return and the result message shows only from this end callback; the
                // cancel callback below has an empty body.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    enableControls()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            start()
        }
        // Cancelling the loading rotation right after the result spin starts hands the logo over
        // to the new animator.
        logoAnimator?.cancel()
    }

    // -------------------------------------------------------------------------
    // Controls
    // -------------------------------------------------------------------------

    private fun enableControls() {
        binding?.codeInputLayout?.isEnabled = true
        binding?.submitButton?.isEnabled = true
        resetRotations()
        messageDialog?.showMessageWithCallback(resultMessage)
    }

    private fun resetRotations() {
        currentAnimator = ObjectAnimator.ofFloat(binding?.knobView, "rotation", 0f, -0f).apply {
            start()
        }

        // The logo animates from 0 to 0 degrees on a win and to 25 degrees on a loss, with the
        // default duration.
        logoAnimator = ObjectAnimator.ofFloat(
            binding?.logoImage,
            "rotation",
            0f,
            if (isWin) 0f else 25f
        ).apply {
            start()
        }
        binding?.knobView?.rotation = 0f
        binding?.logoImage?.rotation = 0f
    }
}
