/*
 * Shows Combo options as single-choice rows with a checkbox, keeping the choice in each Combo's
 * isSelected and preSelected flags and announcing the chosen Combo on selectionSubject. bindItem
 * derives the checkbox state from these flags and emits again whenever a selected or preselected
 * row is bound, so subscribers can receive the same Combo many times as rows scroll or rebind. A
 * tap on either the checkbox or the row clears both flags on every item, marks the tapped one,
 * emits it, and refreshes all rows.
 */
package com.quavebex.dominos.ui.main.adapters.deals.group

import utils.setDebouncedOnClickListener as setOnSafeClickListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.ListItemDealGroupBinding
import app.domain.OrderState
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Combo
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

class DealGroupAdapter(private val menuController: OrderState) : BaseComboAdapter() {
    val selectionSubject = PublishSubject.create<Combo>()

    inner class DealGroupViewHolder(itemView: ListItemDealGroupBinding) : BaseViewHolder(itemView) {

        private fun hasSelection(): Boolean {
            // This casts the adapter's shared items to Combo; a single true isSelected means an
            // explicit choice already exists.
            return (items as List<Combo?>).any { it?.isSelected == true }
        }

        private fun clearSelections() {
            (items as List<Combo?>).forEach { it?.apply { isSelected = false } }
            (items as List<Combo?>).forEach {
                it?.apply { preSelected = false }
            }
        }

        override fun bindItem(item: Any?, position: Int) {
            val combo = item as Combo?
            val bd = binding as ListItemDealGroupBinding
            Glide.with(itemView.context).load(combo?.imageUrl).placeholder(R.drawable.deal_group_placeholder).centerCrop().fitCenter().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).into(bd.startIcon)
            bd.titleText.text = combo?.title
            bd.descriptionText.text = combo?.description
            bd.selectCheckBox.apply {
                // Once any item is explicitly selected, this row's preselection is dropped, so a
                // default cannot stay checked beside the chosen one.
                val oldSelection = hasSelection()
                if (oldSelection) {
                    combo?.apply { preSelected = false }
                }
                isChecked = (combo?.isSelected == true) || (combo?.preSelected == true)
                if ((combo?.preSelected == true) || (combo?.isSelected == true)) {
                    // Emitting during bind tells subscribers about a default choice without a tap.
                    combo?.also { selectionSubject.onNext(it) }
                }

                setOnSafeClickListener {
                    clearSelections()
                    combo?.isSelected = true
                    combo?.also { con ->
                        selectionSubject.onNext(con)
                    }
                    // A full refresh is needed because the previously checked row elsewhere in the
                    // list must be redrawn unchecked.
                    notifyDataSetChanged()
                }
            }
            // The row tap repeats the checkbox handler, so both targets select in the same way.
            itemView.setOnSafeClickListener {
                clearSelections()
                combo?.isSelected = true
                combo?.also { con ->
                    selectionSubject.onNext(con)
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = ListItemDealGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DealGroupViewHolder(itemBinding)
    }
}
