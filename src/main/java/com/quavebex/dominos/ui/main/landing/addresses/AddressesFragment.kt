package com.quavebex.dominos.ui.main.landing.addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheetDialogFragment
import app.databinding.ProgressListBinding
import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.ui.main.adapters.addresses.AddressesAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's delivery addresses; the chosen one goes back to Landing as fragment result "7".
 */
class AddressesFragment : BaseBottomSheetDialogFragment<ProgressListBinding, AddressesView, AddressesViewModel>(), AddressesView {

    override val presenter: AddressesViewModel by viewModel()

    private val addressesAdapter by lazy { AddressesAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProgressListBinding =
        ProgressListBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        super.onViewReady()
        binding?.itemList?.adapter = addressesAdapter
        addressesAdapter.selectSubject.doOnNext { chooseAddress(it) }.subscribe()
        presenter.addressesState.data.observe(this, presenter.responses)
        presenter.addressesState.error.observe(this, presenter.states)
        presenter.authState.data.observe(this, presenter.auths)
        presenter.loadAddresses()
    }

    override fun showAddresses(addresses: List<MyAddress>) {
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
        setFragmentResult("7", bundleOf("My addresses Selection" to address))
        dismiss()
    }
}
