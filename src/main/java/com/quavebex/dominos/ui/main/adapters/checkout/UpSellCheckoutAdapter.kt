/*
 * Displays checkout upsell products as rows showing only an image and a name. There is no click
 * handling or subject, so the rows are display-only; Glide loads each image with a placeholder
 * shown while loading and caches it on disk.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.view.LayoutInflater
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.ViewGroup
import base.BaseComboAdapter
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.UpSellCheckOutProduct
import app.databinding.ListItemUpsellCheckoutBinding

class UpSellCheckoutAdapter : BaseComboAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return UpSellCheckoutViewHolder(
            ListItemUpsellCheckoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class UpSellCheckoutViewHolder(itemView: ListItemUpsellCheckoutBinding) : BaseViewHolder(itemView) {
        override fun bindItem(`object`: Any?, position: Int) {
            // The item is cast to UpSellCheckOutProduct?, so any other type throws
            // ClassCastException.
            bindUpSell(`object` as UpSellCheckOutProduct?, position)
        }

        fun bindUpSell(product: UpSellCheckOutProduct?, position: Int) {
            val binding = binding as ListItemUpsellCheckoutBinding
            itemView.apply {
                // DiskCacheStrategy.ALL stores both the downloaded data and the transformed image
                // on disk.
                Glide.with(context)
                    .load(product?.image)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.productImage)
            }
            // A null product or name sets null text, which a TextView shows as empty.
            binding.productName.text = product?.name
        }
    }
}
