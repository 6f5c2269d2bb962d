/*
 * Shows a bottom sheet with the e-mail address from a ForgotPasswordRequest and a button that
 * opens an e-mail client. The request sits in a companion-object field set by prepare, so prepare
 * must run before onViewReady binds the view. Otherwise the field is not yet set and the text
 * stays blank. onViewReady wires the debounced button first, then hides progress and copies the
 * address into the text field. The Koin-injected OpenEmailViewModel acts as the presenter.
 */
package com.quavebex.dominos.ui.main.auth.forgotPassword.openEmail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import app.databinding.FragmentForgotPasswordOpenEmailBinding as FragmentOpenEmailBinding
import utils.IntentLauncher
import utils.setDebouncedOnClickListener as setOnClickPreventActiveView
import com.quavebex.dominos.io.models.auth.ForgotPasswordRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenEmailFragment : BaseBottomSheetDialogFragment<FragmentOpenEmailBinding, OpenEmailView, OpenEmailViewModel>(), OpenEmailView {

    private val viewModel: OpenEmailViewModel by viewModel()

    override val presenter: OpenEmailViewModel
        get() = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOpenEmailBinding {
        return FragmentOpenEmailBinding.inflate(inflater, container, false)
    }

    companion object {
        // Request whose e-mail address is shown when the fragment is bound
        private var request: ForgotPasswordRequest? = null
        /**
         * The field is shared by every instance and keeps its value until prepare is called again,
         * so a later fragment shows the last prepared address.
         */
        fun prepare(
            request: ForgotPasswordRequest?
        ) {
            OpenEmailFragment.request = request
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        setupEmpty()

        setupSendButton()

        bindData()
    }

    private fun bindData() {
        presenter.mvpView?.hideProgress()

        binding?.emailText?.run {
            setText(request?.email)
        }
    }

    private fun setupSendButton() {

        binding?.openEmailButton?.let { clickView->
            clickView.setOnClickPreventActiveView (300){
                // The context is null while the fragment is detached, and then a tap does nothing.
                context?.let {
                    IntentLauncher.openEmailClient(it)
                }
            }
        }
    }

    private fun setupEmpty() {}
}
