/*
 * Bottom sheet for the first step of choosing an order time, offering three paths: go back,
 * continue to step two, or order for "NOW". The "NOW" path reads the store from the injected
 * OrderState, applies its "NOW" slot or resets the order time, then opens the menu. Each path ends
 * by dismissing the sheet, and navigation is requested before dismissal.
 */
package com.quavebex.dominos.ui.main.timepicker.stepOne

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import com.quavebex.dominos.ui.base.MvpView
import app.databinding.StepOneBinding
import app.domain.OrderState
import utils.setDebouncedOnClickListener as hapticView
import utils.setDebouncedOnClickListener as onClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepOneFragment :
    BaseBottomSheetDialogFragment<StepOneBinding, MvpView, StepOnePresenter>(),
    MvpView {

    /**
     * Resolved lazily through Koin's viewModel delegate on first access.
     */
    override val presenter: StepOnePresenter by viewModel()
    private val sharedViewModel: OrderState by inject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StepOneBinding =
        StepOneBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        super.onViewReady()
        setupHeader()
        setupClickListeners()
        hideProgress()
        initActivityState()
    }

    override fun shouldUseFullHeight(): Boolean = false

    private fun setupHeader() {

    }

    private fun setupClickListeners() {
        // onClick and hapticView are both aliases of the same setDebouncedOnClickListener, so
        // these buttons share one debounced click behaviour.
        binding?.backButton?.onClick {
            dismiss()
        }

        binding?.confirmView?.apply {
            isEnabled = true
            hapticView {
                onConfirmAndClose()
            }
        }

        binding?.nowButton?.hapticView {
            val store = sharedViewModel.getStore()
            // The match is on the exact string "NOW". A null store, a null slot list or no
            // matching entry all give null, which takes the reset branch.
            val nowTime = store?.storesTimes?.find { it?.time == "NOW" }

            // Without a "NOW" slot the order time is cleared instead
            if (nowTime != null) {
                sharedViewModel.applyStoreTime(nowTime)
            } else {
                sharedViewModel.resetOrderTime()
            }

            // The sheet is dismissed even when appNavigator is null and nothing opens.
            appNavigator?.openMenu()
            dismiss()
        }
    }

    private fun onConfirmAndClose() {
        appNavigator?.openTimePickerStepTwo()
        dismiss()
    }

}
