/*
 * Lists saved addresses and turns taps into events: selectSubject for choosing an address and
 * editSubject for editing it. The row button and the check box both emit the same select event.
 * The box's checked state is set only from isSelected when a row binds.
 */
package com.quavebex.dominos.ui.main.adapters.addresses

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseComboAdapter
import com.quavebex.dominos.io.models.address.MyAddress
import app.databinding.ListItemMyAddressesBinding
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.PublishSubject

class AddressesAdapter : BaseComboAdapter() {


    /**
     * Fires with the address whose button or check box was tapped.
     */
    val selectSubject = PublishSubject.create<MyAddress>()
    /**
     * Fires with the address whose edit control was tapped.
     */
    val editSubject = PublishSubject.create<MyAddress>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(ListItemMyAddressesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("CheckResult")
    inner class AddressViewHolder(itemView: ListItemMyAddressesBinding) : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            bindAddress(item as MyAddress?, position)
        }

        fun bindAddress(address: MyAddress?, position: Int) {
            val binding = binding as ListItemMyAddressesBinding

            address?.let {
                // For example, friendlyName "Home" with a null or empty storeName shows "Home - ",
                // because the separator is always kept.
                binding.nameText.text = it.friendlyName + " - " + (it.storeName?.takeIf { name -> name.isNotEmpty() } ?: "")
                binding.addressText.text = it.fullAddressName
                // Each bind resets the box from isSelected, so a recycled view does not keep the
                // previous row's check.
                binding.checkBox.isChecked = it.isSelected
                binding.addressBtn.onClick {
                    selectSubject.onNext(it)
                }
                binding.checkBox.onClick {
                    selectSubject.onNext(it)
                }

                // This runs only for a non-null address, so a null item leaves every view showing
                // whatever was bound before.
                binding.editAddress.visibility = View.VISIBLE
                binding.editAddress.onClick {
                    editSubject.onNext(it)
                }
            }
        }
    }
}
