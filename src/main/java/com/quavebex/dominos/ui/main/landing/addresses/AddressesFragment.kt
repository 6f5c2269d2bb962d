/*
 * Shows the delivery address list in a bottom sheet and handles the two row actions. A tapped row
 * is stored as selected through the view model, posted as a fragment result, and the sheet closes.
 * An edit tap records the row's id and loads the profile address list, and the response opens the
 * edit sheet for the matching address. The view model's LiveData feed the view model's own
 * observers, which call back through AddressesView. The list reloads when the edit sheet reports
 * success.
 */
package com.quavebex.dominos.ui.main.landing.addresses

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheetDialogFragment
import app.databinding.ProgressListBinding
import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.io.models.profile.ProfileAddressesListResponse
import com.quavebex.dominos.ui.main.adapters.addresses.AddressesAdapter
import com.quavebex.dominos.ui.main.profile.addresses.ProfileAddressesViewModel
import com.quavebex.dominos.ui.main.profile.addresses.empty.EmptyAddressFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's delivery addresses; the chosen one goes back to Landing as fragment result "7".
 */
class AddressesFragment : BaseBottomSheetDialogFragment<ProgressListBinding, AddressesView, AddressesViewModel>(), AddressesView {

    /**
     * Koin supplies the view model, and its observers reach this screen only through the
     * AddressesView callbacks.
     */
    override val presenter: AddressesViewModel by viewModel()

    private val addressesAdapter by lazy { AddressesAdapter() }

    /** The profile's addresses: an edited address is opened with all its fields, as the profile's list opens it. */
    private val profileAddresses: ProfileAddressesViewModel by viewModel()
    /**
     * Id of the row whose edit was tapped, held until the profile list arrives.
     */
    private var editedId: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProgressListBinding =
        ProgressListBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        super.onViewReady()
        binding?.itemList?.adapter = addressesAdapter
        addressesAdapter.selectSubject.doOnNext { chooseAddress(it) }.subscribe()
        // Editing needs the full profile address, so the tap only records the id and requests the
        // profile list, and the observer below finishes the step.
        addressesAdapter.editSubject.doOnNext {
            editedId = it.id
            profileAddresses.loadAddresses()
        }.subscribe()
        // A response that is not a profile list, or has no address with the recorded id, opens
        // nothing.
        profileAddresses.addressRepoState.data.observe(this) { response: Any ->
            (response as? ProfileAddressesListResponse)?.addresses?.firstOrNull { it.id == editedId }?.let { editAddress(it) }
        }
        // The view model's own observers handle each address result, request error and auto
        // sign-in result while this fragment is started.
        presenter.addressesState.data.observe(this, presenter.responses)
        presenter.addressesState.error.observe(this, presenter.states)
        presenter.authState.data.observe(this, presenter.auths)
        presenter.loadAddresses()
    }

    override fun showAddresses(addresses: List<MyAddress>) {
        // Both outcomes hide the progress view, and a failed load is left to the view model's
        // error observer.
        binding?.progressInclude?.root?.isVisible = false
        binding?.emptyText?.isVisible = false
        addressesAdapter.setItems(addresses)
    }

    override fun showEmptyState() {
        binding?.progressInclude?.root?.isVisible = false
        binding?.emptyText?.isVisible = true
    }

    private fun chooseAddress(address: MyAddress) {
        presenter.selectAddress(address)
        // The selection is saved before the result is posted, so the stored id and the delivered
        // address agree, and the dismiss follows both.
        setFragmentResult("7", bundleOf("My addresses Selection" to address))
        dismiss()
    }

    private fun editAddress(address: ProfileAddress) {
        // Clearing the id here consumes the pending edit.
        editedId = null
        EmptyAddressFragment().apply {
            editMode = true
            selectedAddress = address
            // The saved form reports back under 8, and the list reloads.
            setTargetFragment(this@AddressesFragment, 8)
            this@AddressesFragment.appNavigator?.showBottomSheetFragment(this, screenName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a result other than OK, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 8) presenter.loadAddresses()
    }
}
