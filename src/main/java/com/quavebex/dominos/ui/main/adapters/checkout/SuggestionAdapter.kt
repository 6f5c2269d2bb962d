package com.quavebex.dominos.ui.main.adapters.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseComboAdapter
import com.bumptech.glide.b_2
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.findDefaultPrice
import app.databinding.ItemRowBindingBase as ListItemSuggestionBinding
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.a_2

/**
 * Suggested products. Tapping the price button pushes the product to productSubject. A bound null
 * product shows no name and emits nothing.
 */
class SuggestionAdapter : BaseComboAdapter() {
    val productSubject: a_2<Product> = a_2.h()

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
            bindProduct(`object` as Product?, position)
        }

        fun bindProduct(product: Product?, position: Int) {
            val binding = binding as ListItemSuggestionBinding
            itemView.apply {
                // Reloaded on every bind, so a recycled row shows the image of the product now
                // bound.
                b_2.t(context)
                    .v(product?.imageUrl)
                    .Y(R.drawable.img_placeholder)
                    .h()
                    .j()
                    .g(O0.a_2.a)
                    .y0(binding.productImage)
            }
            binding.productName.text = product?.name
            binding.priceButton.apply {
                // The default price fills the promo_adapter_price_block format. With a null
                // product the format gets null.
                text = context.getString(R.string.promo_adapter_price_block, product?.findDefaultPrice())
                // The listener is replaced on each bind, so a tap sends the product bound most
                // recently.
                onClick {
                    product?.let {
                        productSubject.onNext(it)
                    }
                }
            }
        }
    }
}
