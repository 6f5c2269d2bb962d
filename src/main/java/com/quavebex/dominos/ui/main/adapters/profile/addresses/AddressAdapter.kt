/*
 * Shows a profile's saved addresses as list rows and reports taps as streams. onCreateViewHolder
 * inflates one row binding per holder, bindItem casts each item to ProfileAddress, and bindAddress
 * fills friendly name, display name, phone and store name. Tapping the row pushes the address into
 * selectSubject and tapping the trash button pushes it into trashSubject, so callers subscribe to
 * these subjects to react.
 */
package com.quavebex.dominos.ui.main.adapters.profile.addresses

import utils.CountryCodeResolver
import utils.setDebouncedOnClickListener as onClickWithDelay
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemListProfileAddressBinding
import com.quavebex.dominos.io.models.profile.ProfileAddress
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

/**
 * Address adapter
 */
class AddressAdapter : BaseComboAdapter() {

    /**
     * PublishSubject hands each tapped address only to observers subscribed at that moment;
     * nothing is replayed to later subscribers.
     */
    val selectSubject = PublishSubject.create<ProfileAddress>()
    val trashSubject = PublishSubject.create<ProfileAddress>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemListProfileAddressBinding.inflate(inflater, parent, false)
        return AddressViewHolder(binding)
    }

    inner class AddressViewHolder(itemView: ItemListProfileAddressBinding) :
        BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            // Items must be ProfileAddress or null; any other type makes this cast throw
            // ClassCastException.
            bindAddress(item as ProfileAddress?, position)
        }

        /**
         * Binds address
         *
         * @param address address
         * @param position position
         */
        fun bindAddress(address: ProfileAddress?, position: Int) {
            // A null address leaves the row's views and click listeners as they were.
            if (address != null) {
                val binding = binding as ItemListProfileAddressBinding

                // Friendly name
                binding.friendlyNameText.text = address.friendlyName

                // Display name
                binding.displayNameText.text = address.displayName

                // Phone
                var phone = address.phone
                // The dial prefix is added only when a country code exists and the resolver finds
                // it; for code 44 and phone 7700900000 the text becomes "+44 7700900000",
                // otherwise the raw phone is shown.
                if (address.countryCode != null) {
                    val countryCode = CountryCodeResolver.findCountryCode(itemView.context, address.countryCode ?: "GR")
                    if (countryCode != null) {
                        phone = "+${countryCode.code} ${address.phone}"
                    }
                }
                binding.phoneText.text = phone

                // Store name
                binding.storeNameText.text = address.storeName

                // Click
                itemView.onClickWithDelay { selectSubject.onNext(address) }

                // Click trash
                binding.trashButton.onClickWithDelay { trashSubject.onNext(address) }
            }
        }

    }

}
