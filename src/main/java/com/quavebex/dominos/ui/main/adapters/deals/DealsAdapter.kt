/*
 * Lists Combo deals with their image, title and description, and chooses row behaviour from
 * OrderState.isScheduled as read in bindItem. When not scheduled, the action button is visible and
 * emits its Combo on comboSubject, and the row itself has no click handler. When scheduled, the
 * button is hidden and tapping the row emits true on toggleSubject. The flag is only read during
 * binding, so rows already on screen keep their mode until they are rebound.
 */
package com.quavebex.dominos.ui.main.adapters.deals

import utils.setDebouncedOnClickListener as setOnSafeClickListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.AddressItemBinding as ListItemOfferMenuBinding
import app.domain.OrderState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Combo
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

class DealsAdapter(val menuController: OrderState) : BaseComboAdapter() {
    val comboSubject = PublishSubject.create<Combo>()
    val toggleSubject = PublishSubject.create<Boolean>()

    inner class DealViewHolder(itemView: ListItemOfferMenuBinding) : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            val combo = item as Combo?
            val bd = binding as ListItemOfferMenuBinding
            // Disk and memory caching are both off, so every bind fetches the image again from
            // imageUrl.
            Glide.with(itemView.context).load(combo?.imageUrl).placeholder(R.drawable.deal_placeholder).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(bd.startIcon)
            bd.subtitleText.text = combo?.title
            bd.labelText.text = combo?.description
            bd.actionButton.apply {
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift between modes.
                visibility = if (menuController.isScheduled) View.INVISIBLE else View.VISIBLE
                setOnSafeClickListener {
                    combo?.also { con ->
                        comboSubject.onNext(con)
                    }
                }
            }

            // View holders are recycled, so the else branch must clear the listener; otherwise a
            // row first bound in scheduled mode would keep emitting toggles.
            if(menuController.isScheduled)
                itemView.setOnSafeClickListener { toggleSubject.onNext(true) }
            else
                itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        val itemBinding = ListItemOfferMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DealViewHolder(itemBinding)
    }

}
