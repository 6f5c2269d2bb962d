/*
 * Shows Places autocomplete predictions as rows and reports a tapped row through selectionSubject.
 * Each row displays the prediction's full text, and the click handler sends that same text with
 * the place id, so subscribers get what the user saw.
 */
package com.quavebex.dominos.ui.main.adapters.addNewAddress

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseComboAdapter
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.databinding.ListItemGoogleAddressPredictionBinding
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.PublishSubject

class AddNewAddressAdapter : BaseComboAdapter() {

    companion object {

    }

    // Emits the place id and full text of the tapped prediction
    val selectionSubject = PublishSubject.create<Pair<String, String>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(ListItemGoogleAddressPredictionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("CheckResult")
    inner class AddressViewHolder(itemView: ListItemGoogleAddressPredictionBinding) : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            // The item is cast to a nullable prediction, so a null item binds without error, but
            // an item of any other type throws ClassCastException.
            onBindData(item as AutocompletePrediction?, position)
        }

        fun onBindData(prediction: AutocompletePrediction?, position: Int) {
            val binding = binding as ListItemGoogleAddressPredictionBinding

            // Passing null as the character style to getFullText returns the text without any
            // styling on the matched parts.
            val name = prediction?.getFullText(null).toString()

            binding.predictionText.text = name
            itemView.onClick {
                // A null prediction still gets a click listener, but a tap on it emits nothing.
                prediction?.let { selectionSubject.onNext(Pair(it.placeId, name)) }
            }
        }
    }
}
