/*
 * Lists stores, can group them under "open" and "coming soon" headers, and emits the tapped Store
 * through storeSubject. onCreateViewHolder hands off to getViewHolder, which picks a holder from
 * the view type. Because getItemViewType returns 1 for every position, every row gets a
 * StoreViewHolder.
 */
package com.quavebex.dominos.ui.main.adapters.addresses.stores

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseComboAdapter
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import app.databinding.CardItemBinding as ListItemStoreBinding
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.PublishSubject

class StoresAdapter : BaseComboAdapter() {

    /**
     * The flag lives in the companion object, so every StoresAdapter instance shares it, and a
     * change affects all later binds.
     */
    companion object {
        // When set, section headers are shown above positions 0 and 3
        var sectionTitlesEnabled: Boolean = true
    }

    val storeSubject = PublishSubject.create<Store>()
    /**
     * Type 1 maps to StoreViewHolder and any other value maps to EmptyStoreViewHolder. Both
     * inflate the same card layout without attaching it, passing the parent only for layout
     * params.
     */
    fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            1 -> {
                StoreViewHolder(
                    ListItemStoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                EmptyStoreViewHolder(
                    ListItemStoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    @SuppressLint("CheckResult")
    inner class StoreViewHolder(itemView: ListItemStoreBinding) : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            onBindData(item as Store?, position)
        }

        fun onBindData(store: Store?, position: Int) {
            val binding = binding as ListItemStoreBinding

            store?.let {

                // The headers follow fixed positions, not store data. With the flag on, a list of
                // five stores gets "open" above the first row and "coming soon" above the fourth.
                if (sectionTitlesEnabled && (position == 0 || position == 3)) {
                    binding.sectionTitleContainer.visibility = View.VISIBLE
                    when (position) {
                        0 -> {
                            binding.subtitleText.text = itemView.context.getString(R.string.open)
                        }
                        3 -> {
                            binding.subtitleText.text =
                                itemView.context.getString(R.string.coming_soon)
                        }
                    }
                } else {
                    // Holders are recycled, so a view that showed a header at position 0 would
                    // keep it when rebound at position 5 unless it is hidden here.
                    binding.sectionTitleContainer.visibility = View.GONE
                }

                binding.footerText.text = it.storeName + " "
                it.distance
                binding.titleText.text = it.getDistanceText()

                binding.detailText.text = it.fullAddress
                // The listener is set on every bind, so the captured Store always matches the
                // current row.
                itemView.onClick {
                    storeSubject.onNext(it)
                }
            }
        }
    }


    @SuppressLint("CheckResult")
    inner class EmptyStoreViewHolder(itemView: ListItemStoreBinding) : BaseViewHolder(itemView) {

        /**
         * This uses the same nullable cast as StoreViewHolder, so a non-Store item throws
         * ClassCastException.
         */
        override fun bindItem(item: Any?, position: Int) {
            bindStore(item as Store?, position)
        }

        fun bindStore(store: Store?, position: Int) {
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return getViewHolder(parent, viewType)
    }

    // Every item uses the store layout
    override fun getItemViewType(position: Int): Int {
        return 1
    }
}
