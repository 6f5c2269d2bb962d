/*
 * Shows each CountryCode as a row with its emoji, name and dial code, and pushes the tapped code
 * into selectionSubject. onCreateViewHolder inflates the row binding and wraps it in
 * CountryCodeViewHolder, whose bindItem fills the text and sets the click handler.
 */
package com.quavebex.dominos.ui.main.adapters.countryCode

import utils.setDebouncedOnClickListener as setOnSafeClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ListItemCountryCodeBinding
import com.quavebex.dominos.io.models.countryCode.CountryCode
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

class CountryCodeAdapter : BaseComboAdapter() {
    /**
     * A PublishSubject delivers only to current subscribers and replays nothing, so listeners must
     * subscribe before any tap.
     */
    val selectionSubject = PublishSubject.create<CountryCode>()

    inner class CountryCodeViewHolder(itemView: ListItemCountryCodeBinding) : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            val code = item as CountryCode?
            val bd = binding as ListItemCountryCodeBinding
            // String templates print null, so a null item shows "null null".
            bd.countryName.text = "${code?.emoji} ${code?.name}"
            bd.dialCode.text = code?.code
            itemView.setOnSafeClickListener {
                // A null item emits nothing, so subscribers never receive null.
                code?.also { con ->
                    selectionSubject.onNext(con)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = ListItemCountryCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryCodeViewHolder(itemBinding)
    }
}
