/*
 * Hosts either an address picker or an address detail form as a child bottom sheet, chosen by
 * editMode when the view is created. The picker is one instance whose selected-address and store
 * streams are subscribed once. Each emission clears the child sheets and opens a detail form built
 * from the emitted value. Clicking v toggles editMode, refreshes the title and reopens the picker.
 * An OK result for request code 8 or 9 dismisses this sheet and passes RESULT_OK with an empty
 * Intent to targetFragment.
 */
package com.quavebex.dominos.ui.main.profile.addresses.empty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import app.databinding.CartBase
import utils.setDebouncedOnClickListener as click
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.ui.base.MvpView
import com.quavebex.dominos.ui.main.profile.addresses.add.AddAddressFragment
import com.quavebex.dominos.ui.main.profile.addresses.detail.AddressDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmptyAddressFragment : BaseBottomSheetDialogFragment<CartBase, MvpView, AddressesEmptyViewModel>(), MvpView {

    private val viewModel: AddressesEmptyViewModel by viewModel()

    override val presenter : AddressesEmptyViewModel
        get() = viewModel

    /**
     * Read in onViewCreated, so editMode and selectedAddress must be set before the view is
     * created to choose the first screen.
     */
    var editMode = false
    var selectedAddress: ProfileAddress? = null
    /**
     * One picker is reused every time it opens, which is why pickerSubscribed tracks whether its
     * streams are already hooked.
     */
    private var addressPicker = AddAddressFragment()
    private var pickerSubscribed = false

    override fun shouldExpandOnDrag(): Boolean {
        return true
    }

    private fun bindClickListeners() {
        // The keyboard for E is hidden before the picker replaces the current child sheet.
        binding?.v?.click {
            binding?.E?.let { hideKeyboardFrom(it) }
            editMode = !editMode
            updateTitle()
            loadAddressPicker()
        }
        binding?.C?.click {
            dismiss()
        }
    }

    private fun disableSubmit() {
        binding?.v?.isEnabled = false
        binding?.w?.visibility = View.GONE
    }

    private fun enableSubmit() {
        binding?.v?.isEnabled = true
        binding?.w?.visibility = View.VISIBLE
    }

    private fun loadAddressPicker() {
        disableSubmit()
        // The picker instance's streams are subscribed only once. The first
        // pick flips editMode back before showing the form.
        if (!pickerSubscribed) {
            pickerSubscribed = true
            addressPicker.getSelectedAddressSubject().doOnNext {
                // Example: editMode starts false, a click on v sets it true, then a pick sets it
                // false again, so the title shows common_cancel.
                editMode = !editMode
                updateTitle()
                // A picked address opens with submit enabled and fields disabled, while a store
                // emission below opens with fields enabled.
                showAddressDetail(ProfileAddress(it), true, false)
            }.subscribe()
            addressPicker.getStoreSubject().doOnNext {
                showAddressDetail(ProfileAddress(it), true, true)
            }.subscribe()
        }
        showBottomSheet(addressPicker, addressPicker.screenName)
    }

    private fun showAddressDetail(
        fromAddress: ProfileAddress?, editMode: Boolean, editingInProgress: Boolean) {
        // Existing child sheets are cleared so only the new form stays shown.
        appNavigator?.clearChildFragments(childFragmentManager)
        if (editMode) {
            enableSubmit()
        }
        val form = AddressDetailFragment()
        // The form gets copy() of the address, or null when fromAddress is null.
        form.setAddress(fromAddress?.copy())
        form.setFieldsEnabled(editingInProgress)
        // Request code 9 is one of the two codes that onActivityResult here reacts to.
        form.setTargetFragment(parentFragment, 9)
        showBottomSheet(form, form.screenName)
    }

    private fun showBottomSheet(fragment: BottomSheetDialogFragment, tag: String) {
        // last argument is the id of the container view that hosts the sheet
        appNavigator?.showBottomSheet(childFragmentManager, fragment, tag, R.id.fragmentContainerView)
    }

    /**
     * With editMode on, the title depends on selectedAddress.isEditMode; a null address counts as
     * add. With it off, D shows common_cancel.
     */
    private fun updateTitle() {
        binding?.D?.let {
            if (editMode) {
                if (selectedAddress?.isEditMode == true) {
                    it.text = resources.getString(R.string.title_edit_address)
                } else {
                    it.text = resources.getString(R.string.title_add_address)
                }
            } else {
                it.text = resources.getString(R.string.common_cancel)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CartBase {
        return CartBase.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (editMode) {
            // The form opens with fields enabled but submit is not enabled, because the editMode
            // argument is false.
            showAddressDetail(selectedAddress, false, true)
        } else {
            loadAddressPicker()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        bindClickListeners()
        updateTitle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result or request code is ignored and the sheet stays open.
        if (resultCode == Activity.RESULT_OK && (requestCode == 8 || requestCode == 9)) {
            dismiss()
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
        }
    }
}
