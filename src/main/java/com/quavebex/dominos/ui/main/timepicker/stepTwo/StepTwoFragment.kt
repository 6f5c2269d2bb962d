/*
 * Bottom sheet for the second step of choosing an order time. On setup it fills the picker hint,
 * then preselects the store's first open slot, writing its time and id into the injected
 * OrderState and the picker text. Tapping the picker shows a popup of the store's slots, and the
 * callback writes the chosen time and matching slot id back. Confirm opens the menu with whatever
 * OrderState holds. Back resets the order time, and the "NOW" button applies the "NOW" slot or
 * resets.
 */
package com.quavebex.dominos.ui.main.timepicker.stepTwo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.base.MvpView
import app.databinding.StepTwoBinding
import app.domain.OrderState
import utils.setDebouncedOnClickListener as hapticView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepTwoFragment :
    BaseBottomSheetDialogFragment<StepTwoBinding, MvpView, StepTwoPresenter>(),
    MvpView {

    override val presenter: StepTwoPresenter by viewModel()
    private val sharedViewModel: OrderState by inject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StepTwoBinding =
        StepTwoBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        super.onViewReady()
        setupHeader()
        bindStoreTimes()
        setupButtons()

        hideProgress()
        initActivityState()

        binding?.confirmButton?.isEnabled = true

        // This second pass again writes the first open slot's time and id into OrderState and the
        // picker, replacing anything set since the first pass.
        bindStoreTimes()
    }

    override fun shouldUseFullHeight(): Boolean = false

    private fun bindStoreTimes() {
        binding?.attentionText?.text =
            sharedViewModel.getStore()?.attentionMessage

        binding?.pickerView?.setPickerHint(
            if (sharedViewModel.isDelivery())
                getString(R.string.delivery_time)
            else
                getString(R.string.pickup_time))

        // The check `== false` skips closed slots and slots whose flag is null. For example, slots
        // [10:00 closed, 10:30 open] give 10:30.
        val firstTime = sharedViewModel.getStore()?.storesTimes?.firstOrNull { it?.isStoreTimeClosed == false }

        // Preselect the first available slot, falling back to "00:00"
        val defaultTime = if (firstTime != null) {
            // The store id is written only when an open slot exists. With no open slot, whatever
            // id OrderState already held stays.
            sharedViewModel.setSelectedStoreId(firstTime.id)
            firstTime.time ?: "00:00"
        } else {
            "00:00"
        }

        updateSelectedTime(defaultTime)

        // This is read after updateSelectedTime has stored the default time, so availability
        // reflects that time.
        binding?.nowButton?.isEnabled =
            sharedViewModel.isOrderTimeAvailable()
    }

    private fun updateSelectedTime(time: String) {
        // The time goes into OrderState before the picker shows it, keeping the two the same.
        sharedViewModel.setOrderTime(time)

        binding?.pickerView?.setPickerText(time)
    }

    private fun setupHeader() {

    }

    private fun setupButtons() {

        binding?.backButton?.hapticView {
            // Clears the order time that bindStoreTimes wrote, so leaving this step keeps no
            // preselected time.
            sharedViewModel.resetOrderTime()
            dismiss()
        }

        binding?.pickerView?.apply {
            hapticView {
                // A null list and an empty list both become an empty list. Null entries are
                // removed before the popup gets them.
                val storeTimes = sharedViewModel.getStore()?.storesTimes
                    ?.takeIf { it.isNotEmpty() }
                    ?: arrayListOf()

                showOptionsPopup(storeTimes.filterNotNull()) {
                    sharedViewModel.setOrderTime(getPickerText().toString())

                    // Looks up the slot whose time equals the picker text exactly. If none
                    // matches, the selected store id is set to null.
                    sharedViewModel.setSelectedStoreId(
                        sharedViewModel.getStore()?.storesTimes
                            ?.find { it?.time == getPickerText().toString() }
                            ?.id
                    )
                }
            }
        }

        binding?.confirmButton?.hapticView {
            // Nothing is written here. The menu sees the time and id already stored by
            // preselection or the popup.
            appNavigator?.openMenu()
            dismiss()
        }

        binding?.nowButton?.hapticView {
            val store = sharedViewModel.getStore()
            val nowTime = store?.storesTimes?.find { it?.time == "NOW" }

            if (nowTime != null) {
                sharedViewModel.applyStoreTime(nowTime)
            } else {
                sharedViewModel.resetOrderTime()
            }

            appNavigator?.openMenu()
            dismiss()
        }
    }

}
