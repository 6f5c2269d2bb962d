/*
 * Shows a list of menu Data entries as checkboxes and reports each tapped entry through
 * selectionSubject. Each row's text, checked state, colour and enabled state come from the bound
 * item. Items marked unavailable are shown unchecked and disabled, and their isSelected flag is
 * cleared in the model itself. A tap only emits the item and redraws every row; the checked state
 * after the redraw comes from isSelected, which this adapter does not set on tap.
 */
package com.quavebex.dominos.ui.main.adapters.filter

import utils.setDebouncedOnClickListener as rawOnClick
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemListFilterBinding
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Data
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

class FilterAdapter : BaseComboAdapter() {

    /**
     * A PublishSubject only reaches current subscribers, so taps made before anything subscribes
     * are lost.
     */
    val selectionSubject: PublishSubject<Data> = PublishSubject.create()

    inner class FilterViewHolder(itemView: ItemListFilterBinding) : BaseViewHolder(itemView) {

        override fun bindItem(data: Any?, position: Int) {
            bindFilter(data as Data?, position)
        }

        fun bindFilter(data: Data?, position: Int) {
            data ?: return
            (binding as ItemListFilterBinding).filterCheckbox.apply {
                text = data.name
                isChecked = data.isSelected == true
                // The colour and enabled state are reset on every bind because views are recycled.
                // Otherwise a row that last showed an unavailable item would stay disabled and
                // highlighted.
                isEnabled = true
                setTextColor(resources.getColor(R.color.black_transparent60, null))
                if (data.isAvailable == false){
                    isChecked = false
                    // Writing back to the model keeps an unavailable item from staying selected
                    // once it has been shown.
                    data.isSelected = false
                    setTextColor(resources.getColor(R.color.purple_highlight_darker, null))
                    isEnabled = false
                }
                rawOnClick {
                    selectionSubject.onNext(data)
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        FilterViewHolder(
            ItemListFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

}
