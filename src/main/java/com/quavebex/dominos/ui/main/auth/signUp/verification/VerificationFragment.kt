/*
 * Shows a bottom-sheet dialog that displays the sign-up email and lets the user resend the
 * verification or start a call to support. In onViewReady the arguments are read, the view model's
 * observers are attached to the repository streams, the buttons are wired, and then visibility is
 * set. A resend goes through the view model, which reports back through onVerificationSent or
 * showVerificationError, and both show a snackbar.
 */
package com.quavebex.dominos.ui.main.auth.signUp.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignUpRequest
import app.databinding.VerificationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.CallLauncher
import utils.setDebouncedOnClickListener

class VerificationFragment :
    BaseBottomSheetDialogFragment<VerificationBinding, VerificationView, VerificationViewModel>(),
    VerificationView {

    private val viewModel: VerificationViewModel by viewModel()

    /**
     * Read from the "extra_verification_send_again" argument and false when it is absent; when
     * false, the resend description and link are GONE.
     */
    private var sendAgain = false
    /**
     * Taken from the "extra_verification_request" argument; if it is null, the email text is empty
     * and tapping resend sends nothing.
     */
    private var signUpRequest: SignUpRequest? = null

    private fun bindClickListeners() {
        binding?.closeButton?.let {
            it.setDebouncedOnClickListener { dismiss() }
        }
        binding?.supportButton?.let { supportBtn ->
            supportBtn.setDebouncedOnClickListener(300) {
                context?.let { c ->
                    CallLauncher.call(c, "10000")
                }
            }
        }
        binding?.sendAgainText?.let { sendAgain ->
            sendAgain.setDebouncedOnClickListener(2000) {
                signUpRequest?.email?.let { email ->
                    viewModel.sendVerification(email)
                }
            }
        }
    }

    private fun updateVisibility() {
        binding?.sendAgainDescription?.visibility = if (sendAgain) View.VISIBLE else View.GONE
        binding?.sendAgainText?.visibility = if (sendAgain) View.VISIBLE else View.GONE
        setEmailText()
    }

    private fun observeViewModel() {
        // The observers belong to the view model, with this fragment as lifecycle owner; results
        // go to authResponseObserver and errors or loading states go to resourceStateObserver.
        viewModel.repoLiveData.let { repo ->
            repo.data.observe(this, viewModel.authResponseObserver)
            repo.error.observe(this, viewModel.resourceStateObserver)
        }
    }

    private fun setEmailText() {
        binding?.emailText?.text = signUpRequest?.email
    }

    /**
     * The arguments must be read before updateVisibility uses them, and the observers are attached
     * before any click can start a request.
     */
    override fun onViewReady() {
        super.onViewReady()
        sendAgain = arguments?.getBoolean("extra_verification_send_again") ?: false
        signUpRequest = arguments?.getParcelable("extra_verification_request")
        observeViewModel()
        bindClickListeners()
        updateVisibility()
    }

    // VerificationView
    override fun onVerificationSent() {
        super.onVerificationSent()
        snackbarHelper?.showMessageWithCallback(resources.getString(R.string.verification))
    }

    override fun showVerificationError(errorMessage: String) {
        snackbarHelper?.showMessageWithCallback(errorMessage)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VerificationBinding {
        return VerificationBinding.inflate(inflater, container, false)
    }

    override val presenter: VerificationViewModel get() = viewModel
}
