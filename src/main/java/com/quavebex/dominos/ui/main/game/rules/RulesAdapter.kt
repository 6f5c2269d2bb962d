/*
 * Shows each list item as an image: every item is taken as a drawable resource ID, and the view
 * holder loads that drawable with Glide into the row's rule image view.
 */
package com.quavebex.dominos.ui.main.game.rules

import base.BaseComboAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import app.databinding.ItemListGameRulesBinding

class RulesAdapter : BaseComboAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = ItemListGameRulesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RulesViewHolder(binding)
    }

    inner class RulesViewHolder(itemView: ItemListGameRulesBinding) : BaseViewHolder(itemView) {
        override fun bindItem(item: Any?, position: Int) {
            // A non-null item that is not an Int makes this cast throw, while a null item is
            // passed on and skipped.
            val icons = item as Int?
            bindIcon(icons, position)
        }

        fun bindIcon(icon: Int?, position: Int) {
            if (icon == null) return
            val b = binding as ItemListGameRulesBinding
            // The drawable is resolved from resources first and then handed to Glide, with a
            // placeholder and no animation.
            Glide.with(itemView.context).load(itemView.context.resources.getDrawable(icon, null))
                .placeholder(R.drawable.placeholder_big).dontAnimate().fitCenter().into(b.ruleImageView)
        }
    }
}
