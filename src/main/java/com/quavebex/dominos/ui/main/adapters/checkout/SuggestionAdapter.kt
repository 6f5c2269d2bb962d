/*
 * Displays suggested products as rows with an image, a name and a price button, and publishes a
 * product on productSubject when its price button is tapped. Glide loads each image with a
 * placeholder shown while loading.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.view.LayoutInflater
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.ViewGroup
import base.BaseComboAdapter
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.findDefaultPrice
import app.databinding.ItemRowBindingBase as ListItemSuggestionBinding
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.PublishSubject

class SuggestionAdapter : BaseComboAdapter() {
    /**
     * Emits the product whose price button was tapped; a null item emits nothing.
     */
    val productSubject: PublishSubject<Product> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SuggestionViewHolder(
            ListItemSuggestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SuggestionViewHolder(itemView: ListItemSuggestionBinding) : BaseViewHolder(itemView) {
        override fun bindItem(`object`: Any?, position: Int) {
            // The item is cast to Product?, so any other type throws ClassCastException.
            bindProduct(`object` as Product?, position)
        }

        fun bindProduct(product: Product?, position: Int) {
            val binding = binding as ListItemSuggestionBinding
            itemView.apply {
                // DiskCacheStrategy.ALL stores both the downloaded data and the transformed image
                // on disk, so rebinding a row after scrolling need not refetch.
                Glide.with(context)
                    .load(product?.imageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.productImage)
            }
            binding.productName.text = product?.name
            binding.priceButton.apply {
                // The default price from findDefaultPrice fills the promo_adapter_price_block
                // format; for a null product the argument is null.
                text = context.getString(R.string.promo_adapter_price_block, product?.findDefaultPrice())
                onClick {
                    product?.let {
                        productSubject.onNext(it)
                    }
                }
            }
        }
    }
}
