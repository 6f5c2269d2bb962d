/*
 * Drives an e-mail and password sign-in screen, with social sign-in, a consent step, password
 * reset and a forced password renewal. Input flows through Rx validators that enable the submit
 * buttons, and requests go to the presenter. Presenter callbacks (the overridden show… methods)
 * update the screen or navigate. Sub-screens are shown in a child container, and setLoadingState
 * swaps the main form for the progress area and close button while one is open. Any successful
 * sign-in path ends in onSignedIn, which picks the next destination from the launch arguments.
 */
package com.quavebex.dominos.ui.main.auth.signIn

import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.auth.ForgotPasswordRequest
import com.quavebex.dominos.io.models.auth.RenewPasswordRequest
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.auth.SignInResponse
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.io.models.auth.SocialSignInRequest
import com.quavebex.dominos.ui.base.BaseMvpActivity
import com.quavebex.dominos.ui.main.auth.forgotPassword.ForgotPasswordFragment
import com.quavebex.dominos.ui.main.auth.forgotPassword.openEmail.OpenEmailFragment
import com.quavebex.dominos.ui.main.auth.signUp.consent.SignUpConsentFragment
import app.databinding.DetailFormBinding
import app.databinding.LayoutUpdateNewPasswordBinding
import utils.setDebouncedOnClickListener as clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Flowables
import org.koin.androidx.viewmodel.ext.android.viewModel
import security.PasswordStrength
import timber.log.Timber
import extensions.text
import extensions.validator

/**
 * Implements SignInView so the presenter can call back into it, and overrides each callback it
 * needs after first running the base behaviour.
 */
class SignInFragment : BaseMvpActivity<DetailFormBinding, SignInView, SignInViewModel>(), SignInView {

    override fun shouldUseFullHeight(): Boolean = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailFormBinding =
        DetailFormBinding.inflate(inflater, container, false)

    /**
     * Resolved through Koin's viewModel delegate, so it is created lazily on first access.
     */
    override val presenter: SignInViewModel by viewModel()

    /**
     * Read from the arguments in onViewReady and checked in onSignedIn, where it wins over
     * openFromLoyalty.
     */
    private var openFromGame = false

    private var openFromLoyalty = false

    /**
     * Kept so that showRenewSuccess can dismiss the dialog opened by showRenewPassword; it stays
     * null until a renewal is requested.
     */
    private var renewDialog: AlertDialog? = null

    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        bindValidation()
        bindClicks()
        // The arguments are read after the bindings. That is safe only because the handlers use
        // the flags when they fire, not when they are bound.
        hideOptionalViews()

        setTitle(resources.getString(R.string.signInButtonTitle))
        openFromGame = arguments?.getBoolean("open_from_game") ?: false
        openFromLoyalty = arguments?.getBoolean("open_from_loyalty") ?: false
    }

    override fun showConsent(response: ConsentResponse?) {
        super.showConsent(response)
        // Stored before observeConsent runs, because observeConsent copies it into
        // SignUpConsentFragment's shared fields.
        consentResponse = response
        observeConsent()
        showConsentScreen()
    }

    override fun showSocialError(error: String?) {
        snackbarHelper?.showMessage(error)
    }

    private fun observeViewModel() {
        val viewModel = presenter
        val liveData = viewModel.getRepoLiveData()
        // The view model's own LiveData objects are passed as observers, so each repository result
        // or error is forwarded to them for as long as this screen's lifecycle is active.
        liveData.data.observe(this, viewModel.getAuthResponseLiveData())
        liveData.error.observe(this, viewModel.getResultLiveData())
    }

    private fun bindValidation() {
        // Without a binding nothing is validated, and the sign-in button keeps whatever enabled
        // state the layout gave it.
        val b = binding ?: return

        // combineLatest emits only once both validators have emitted. Each later change
        // re-evaluates the pair, so a valid e-mail with a blank password still leaves the button
        // disabled.
        disposables.add(
            Flowables.combineLatest(
                b.userNameInput.validator(getString(R.string.validation_email_invalid), monitorBlank = false) {
                    Patterns.EMAIL_ADDRESS.matcher(it.toString().trim()).matches()
                },
                b.passwordInput.validator(getString(R.string.validation_password_invalid), monitorBlank = false) {
                    it.toString().trim().isNotEmpty()
                }
            ) { v1, v2 -> v1 && v2 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { valid -> b.signInButton.isEnabled = valid },
                    { Timber.e(it) }
                )
        )
    }


    private fun onSignedIn() {
        resetSubmitState()
        // Branch order sets priority: when both flags are true, the game screen opens and no
        // fragment result is posted.
        when {
            openFromGame -> appNavigator?.openGame()
            // Posts an empty result under key "38" for whichever listener is registered on that
            // key, instead of navigating.
            openFromLoyalty -> setFragmentResult("38", bundleOf())
            else -> appNavigator?.openHome()
        }
    }

    private fun submitSignInRequest(request: SignInRequest) {
        presenter.signIn(request)
    }

    override fun showSignInSuccess(signInResponse: SignInResponse) {
        super.showSignInSuccess(signInResponse)
        onSignedIn()
    }


    override fun showVerification() {
        super.showVerification()
        // Passes false as the second argument, and the e-mail is read from emailTextInputEditText,
        // not from userNameInput.
        appNavigator?.openVerification(SignUpRequest(email = binding?.emailTextInputEditText?.text?.toString()), false)
    }

    private fun showConsentScreen() {
        // Hides the main form before navigating. If consentDialog is null, the form stays hidden
        // until the close button restores it.
        setLoadingState(true)
        consentDialog?.let {
            appNavigator?.openSignUpConsent(
                childFragmentManager,
                it,
                R.id.fragmentContainerView,
                (arguments?.get("open_from_loyalty") ?: false) as Boolean
            )
        }
    }

    private fun openForgotPasswordScreen() {
        val title = resources.getString(R.string.forgot_password_title)
        setTitle(title)
        val fragment = ForgotPasswordFragment()
        // Every request emitted by the forgot-password fragment opens the e-mail-sent screen in
        // the same child container.
        fragment.resetRequests
            .doOnNext { openEmailSentScreen(it) }
            .subscribe()
        appNavigator?.openForgotPassword(childFragmentManager, fragment, R.id.fragmentContainerView)
    }

    private fun openEmailSentScreen(request: ForgotPasswordRequest) {
        val fragment = OpenEmailFragment()
        // The request is passed through a static prepare call on OpenEmailFragment, not through
        // the new instance's arguments.
        OpenEmailFragment.prepare(request)
        appNavigator?.openForgotPasswordEmail(childFragmentManager, fragment, R.id.fragmentContainerView)
    }

    private fun setTitle(title: String?) {
        binding?.titleTextView?.text = title
    }

    private fun observeConsent() {
        consentDialog?.let { dialog ->
            SignUpConsentFragment.signUpRequest = signUpRequest
            SignUpConsentFragment.consentResponse = consentResponse
            // Navigation after the consent step goes through the consent dialog's navigator
            dialog.verificationSubject
                .doOnNext {
                    val signUpRequest1 = signUpRequest
                    // All three outcomes run resetSubmitState before navigating, so the keyboard
                    // is hidden whichever path is taken.
                    resetSubmitState()
                    dialog.appNavigator?.openVerification(signUpRequest1)
                }
                .subscribe()
            dialog.submitClickSubject
                .doOnNext {
                    resetSubmitState()
                    dialog.appNavigator?.openSignIn()
                }
                .subscribe()
            dialog.socialSignInSubject
                .doOnNext {
                    resetSubmitState()
                    dialog.appNavigator?.openHome()
                }
                .subscribe()
        }
    }

    override fun showSocialRegister(socialType: String, token: String) {
        super.showSocialRegister(socialType, token)
        val dialog = SignUpConsentFragment()
        // The social token and provider are also handed over through static fields, and the
        // fragment is stored as consentDialog for showConsent to use later.
        SignUpConsentFragment.socialAccessToken = token
        SignUpConsentFragment.socialProvider = socialType
        consentDialog = dialog
        presenter.fetchCase("")
    }

    override fun onSuccess(type: String, token: String?) {
        super.onSuccess(type, token)
        // A null token is sent as an empty string rather than skipping the request.
        presenter.socialSignIn(type, SocialSignInRequest(token ?: ""))
    }

    override fun showSocialSuccess(type: String) {
        super.showSocialSuccess(type)
        progressHelper?.setSocialLoginType(type)
        onSignedIn()
    }

    private fun bindClicks() {
        bindSocialButtons()

        binding?.closeButton?.clicks {
            // Closing a sub-screen clears the child container, scrolls back to the top, restores
            // the form and resets the title.
            appNavigator?.clearChildFragments(childFragmentManager)
            binding?.scrollView?.scrollTo(0, 0)
            setLoadingState(false)
            setTitle(resources.getString(R.string.signInButtonTitle))
        }

        binding?.hideKeyboardButton?.clicks {
            binding?.let {
                hideKeyboardFrom(it.scrollView)
            }
            resetSubmitState()
        }

        binding?.forgotPasswordButton?.clicks {
            // The form is hidden first, then the forgot-password fragment is shown over it.
            setLoadingState(true)
            openForgotPasswordScreen()
        }
        binding?.signInButton?.clicks {
            submitSignInRequest(
                SignInRequest(
                    binding?.userNameInput?.text()?.trim(),
                    binding?.passwordInput?.text()?.trim()
                )
            )
        }
        binding?.createAccountButton?.clicks {
            resetSubmitState()
            appNavigator?.openSignUp()
        }
        binding?.termsTextView?.apply {
            // Without this movement method, links in the terms text would render but not respond
            // to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun hideBanner() {
        binding?.bannerImageView?.visibility = View.GONE
    }


    private fun hideOptionalViews() {
        hideBanner()

    }

    private fun setLoadingState(isLoading: Boolean) {
        // The progress area, close button and back button are all shown together, and the
        // secondary section is hidden, whenever loading is true.
        binding?.progressBarLinearLayout?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.closeButton?.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The close button is re-enabled on every call, even when it is being hidden.
        binding?.closeButton?.isEnabled = true
        binding?.backButton?.visibility = if (isLoading) View.VISIBLE else View.GONE
        setSecondaryVisible(!isLoading)
    }

    private fun setSecondaryVisible(isVisible: Boolean) {
        binding?.secondaryLinearLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun bindSocialButtons() {
        // subscribeView runs before the social click handlers are attached. Each button only calls
        // into the base class.
        subscribeView()
        binding?.facebookButtonLinearLayout?.clicks { attachPresenter() }
        binding?.googleButtonLinearLayout?.clicks { requestActivityResult() }
        binding?.appleButtonLinearLayout?.clicks { detachPresenter() }

    }

    /**
     * Asks for the new password in a dialog, checked as the sign-up form checks a password, and
     * sends it with the e-mail and temporary password still in the sign-in fields.
     */
    override fun showRenewPassword(signInResponse: SignInResponse) {
        val form = LayoutUpdateNewPasswordBinding.inflate(layoutInflater, null, false)
        val message = getString(R.string.validation_password_invalid)
        disposables.add(
            Flowables.combineLatest(
                form.newPasswordInput.validator(message, monitorBlank = false) {
                    // Needs at least 8 characters after trimming, so "Abc12345" passes the length
                    // check, and then PasswordStrength must also rate it strong.
                    it.trim().length > 7 && PasswordStrength.isStrong(it.trim().toString())
                },
                form.newPasswordVerificationInput.validator(message, monitorBlank = false) {
                    // Reads the new password's current text each time the confirmation field is
                    // validated.
                    it.trim().toString() == form.newPasswordInput.text().trim()
                }
            ) { v1, v2 -> v1 && v2 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ valid -> form.saveButton.isEnabled = valid }, { Timber.e(it) })
        )
        form.saveButton.clicks {
            presenter.renewPassword(
                RenewPasswordRequest(
                    binding?.userNameInput?.text()?.trim(),
                    binding?.passwordInput?.text()?.trim(),
                    form.newPasswordInput.text().trim()
                )
            )
        }
        // The dialog's title is the message carried in the sign-in response.
        renewDialog = AlertDialog.Builder(requireContext(), R.style.BaseAlertDialogTheme)
            .setTitle(signInResponse.message)
            .setView(form.root)
            .show()
    }

    override fun showRenewSuccess() {
        super.showRenewSuccess()
        // The dialog is dismissed before navigating away, since onSignedIn may leave this screen.
        renewDialog?.dismiss()
        onSignedIn()
    }

    override fun showEmptyConsent(error: String?) {
        // A null or empty error falls back to the generic failed-login text. For example, ""
        // becomes null through ifEmpty and then shows failed_login_error.
        snackbarHelper?.showMessage(error?.ifEmpty { null } ?: getString(R.string.failed_login_error))
    }

    override fun showSignInError(errorMessage: String) {
        super.showSignInError(errorMessage)
        snackbarHelper?.showMessage(errorMessage)
    }

    override fun resetSubmitState() {
        super.resetSubmitState()
        binding?.closeButton?.let {
            // The close button serves only as the anchor view for hiding the keyboard.
            hideKeyboardFrom(it)
        }
    }
}
