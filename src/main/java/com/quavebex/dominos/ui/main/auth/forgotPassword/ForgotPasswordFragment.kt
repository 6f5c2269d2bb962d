/*
 * Bottom sheet that sends the trimmed email as a password reset request. On success it republishes
 * that same request on resetRequests for whoever hosts the sheet. onViewReady subscribes the view
 * model's observers before it wires the button. Each tap disables the button, and only showError
 * enables it again.
 */
package com.quavebex.dominos.ui.main.auth.forgotPassword

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import app.databinding.FragmentForgotPasswordBinding
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.auth.ForgotPasswordRequest
import utils.setDebouncedOnClickListener as viewClicksThrottled
import io.reactivex.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.text

class ForgotPasswordFragment :
    BaseBottomSheetDialogFragment<FragmentForgotPasswordBinding, ForgotPasswordView, ForgotPasswordViewModel>(), ForgotPasswordView {

    val resetRequests: PublishSubject<ForgotPasswordRequest> = PublishSubject.create()

    private val viewModel: ForgotPasswordViewModel by viewModel<ForgotPasswordViewModel>()

    /**
     * Keeps the last request sent, so onSuccess can emit the request that produced the response.
     */
    private var request: ForgotPasswordRequest = ForgotPasswordRequest()

    override val presenter: ForgotPasswordViewModel get() = viewModel

    override fun onViewReady() {
        super.onViewReady()

        observeViewModel()
        setupSubmitButton()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentForgotPasswordBinding {
        return FragmentForgotPasswordBinding.inflate(inflater, container, false)
    }

    private fun observeViewModel() {
        presenter.repoLiveData.apply {
            // The fragment is the lifecycle owner here, and the observers are the presenter's
            // handlers, which call back into this view.
            data.observe(this@ForgotPasswordFragment, presenter.responseObserver)
            error.observe(this@ForgotPasswordFragment, presenter.resourceObserver)
        }
    }

    private fun setupSubmitButton() {
        binding?.submitButton?.let { submitButton ->
            submitButton.viewClicksThrottled {
                // The button is disabled before the request goes out, which blocks a second submit
                // while the first is pending.
                binding?.submitButton?.isEnabled = false
                request = ForgotPasswordRequest(
                    email = binding?.emailInputLayout?.text()?.trim(),
                )
                // The result comes back through the observers set up in observeViewModel, not as a
                // return value.
                presenter.requestReset(request)
            }
        }
    }

    override fun onSuccess(baseResponse: BaseResponse) {
        resetRequests.onNext(request)
    }

    override fun showError(errorMessage: String) {
        super<ForgotPasswordView>.showError(errorMessage)
        snackbarHelper?.showMessageWithCallback(errorMessage)
        // Enabling the button again lets the user correct the email and retry.
        binding?.submitButton?.isEnabled = true
    }
}
