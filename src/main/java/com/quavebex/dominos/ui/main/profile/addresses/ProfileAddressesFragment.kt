/*
 * Shows the profile's saved addresses, switching between a list and an empty-state view, and lets
 * the user add, edit or delete them. Data comes from the repository LiveData exposed by
 * ProfileAddressesViewModel, whose observers call back into this fragment through
 * ProfileAddressesView methods such as onAddressesLoaded, onDeleteSuccess and onDeleteError.
 * Adding and editing both open EmptyAddressFragment as a bottom sheet with this fragment as its
 * target, and a RESULT_OK from it triggers a reload in onActivityResult. Deleting goes through a
 * confirmation dialog and reloads on success, and the list is also reloaded on every resume and on
 * refresh.
 */
package com.quavebex.dominos.ui.main.profile.addresses

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.databinding.FragmentProfileAddressesBinding
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.io.models.profile.ProfileAddressesListResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.adapters.profile.addresses.AddressAdapter
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.profile.addresses.empty.EmptyAddressFragment
import utils.setDebouncedOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAddressesFragment : BaseFragment<FragmentProfileAddressesBinding, ProfileAddressesView, ProfileAddressesViewModel>(), ProfileAddressesView {

    /**
     * Koin-provided presenter; every load, delete and sign-in request of this screen goes through
     * it.
     */
    private val presenter: ProfileAddressesViewModel by viewModel()

    override fun createPresenter() = presenter

    /**
     * Despite its name this holds the AddressAdapter, created on first use in setupRecyclerView;
     * its selectSubject and trashSubject report edit and delete taps.
     */
    private val viewModel by lazy { AddressAdapter() }

    override fun initViews() {
        super.initViews()
        // Observers are attached before any other setup, so responses to loads started later reach
        // the view.
        observeViewModel()
        setupRecyclerView()
        setupAddButton()
        resetNavigation()
    }

    private fun setupRecyclerView() {
        binding?.addressesList?.adapter = viewModel

        // Editing needs a valid session, so it goes through the auto sign-in first
        viewModel.selectSubject.doOnNext {
            presenter.runWithAuth {
                // The callback runs only once the auto sign-in response arrives without error, so
                // visibility is checked again at that point.
                if (isVisible) {
                    val address = it
                    EmptyAddressFragment().apply {
                        editMode = true
                        selectedAddress = address
                        // Request code 8 is one of the two codes onActivityResult accepts for
                        // reloading the list.
                        setTargetFragment(this@ProfileAddressesFragment, 8)
                        this@ProfileAddressesFragment.lifecycleHelper?.showBottomSheetFragment(this, screenName)
                    }
                }
            }
        }.subscribe()

        // A trash tap only opens the confirmation; nothing is deleted until its right button is
        // pressed.
        viewModel.trashSubject.doOnNext {
            showDeleteDialog(it)
        }.subscribe()
    }

    private fun setupAddButton() {
        binding?.addButton?.let { addButton ->
            addButton.setDebouncedOnClickListener {
                // The add form opens from onLocationPermissionResult, not here; with no activity
                // attached the tap does nothing.
                activity?.let { presenter.requestLocationPermissions(it) }
            }
        }
    }

    private fun observeViewModel() {
        presenter.apply {
            with(addressRepoState) {
                // Both observers are tied to this fragment's lifecycle, so they stop delivering
                // when it is destroyed.
                data.observe(this@ProfileAddressesFragment, responses)
                error.observe(this@ProfileAddressesFragment, states)
            }
            authRepoState.data.observe(this@ProfileAddressesFragment, auths)
        }
    }

    override fun onLocationPermissionResult(granted: Boolean) {
        // A denied permission leaves the screen unchanged and opens no form.
        if (granted) {
            val addressFragment = EmptyAddressFragment().apply {
                editMode = false
                setTargetFragment(this@ProfileAddressesFragment, 8)
            }
            lifecycleHelper?.showBottomSheetFragment(addressFragment, addressFragment.screenName)
        }
    }

    override fun onAddressesLoaded(profileAddresses: ProfileAddressesListResponse) {
        super.onAddressesLoaded(profileAddresses)
        hideNavigation()
        val addresses = profileAddresses.addresses
        // A null or empty address list shows the empty state instead of the list.
        if (addresses.isNullOrEmpty()) {
            showEmptyState()
        } else {
            showAddressList()
            showAddresses(addresses)
        }
    }

    override fun onDeleteSuccess() {
        super.onDeleteSuccess()
        // Reloading after a delete removes the deleted entry from the displayed list.
        loadAddresses()
    }

    override fun onDeleteError(error: String) {
        super.onDeleteError(error)
        // If messageDialog is null the error text is not shown.
        messageDialog?.showMessage(error)
    }

    private fun loadAddresses() = presenter.loadAddresses()

    private fun showAddresses(list: List<ProfileAddress>) {
        if (list.isNotEmpty()) viewModel.setItems(list)
    }

    private fun showEmptyState() {
        binding?.emptyState?.isVisible = true
        binding?.addressesList?.isVisible = false
    }

    private fun showAddressList() {
        binding?.addressesList?.isVisible = true
        binding?.emptyState?.isVisible = false
    }

    private fun showDeleteDialog(address: ProfileAddress) {
        val deleteDialog = ConfirmationDialog.newInstance(
            resources.getString(R.string.delete_address_title),
            resources.getString(R.string.delete_address),
            resources.getString(R.string.cancel),
            resources.getString(R.string.ok)
        )
        deleteDialog.overlayClickSubject.doOnNext { }.subscribe()
        // The right button carries the "ok" label, so confirming triggers the delete for this
        // address.
        deleteDialog.rightButtonSubject.doOnNext { deleteAddress(address) }.subscribe()
        deleteDialog.show(childFragmentManager, ConfirmationDialog.tag)
    }

    private fun deleteAddress(address: ProfileAddress) = presenter.deleteAddress(address)

    // Reload the list when the address form finished successfully
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, a form closed with RESULT_CANCELED, or a RESULT_OK with any request code
        // other than 8 or 9, returns without reloading.
        if (resultCode != Activity.RESULT_OK || (requestCode != 8 && requestCode != 9)) return
        loadAddresses()
    }

    override fun onRefresh() = loadAddresses()

    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            loadAddresses()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentProfileAddressesBinding.inflate(inflater, container, false)
}
