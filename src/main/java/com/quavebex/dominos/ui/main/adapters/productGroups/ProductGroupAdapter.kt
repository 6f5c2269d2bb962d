/*
 * Shows products as single-choice rows with an image, name, description, price and a checkable
 * button, and emits the chosen Product on selectionSubject. Selection lives in each item's own
 * isSelected and preSelected flags. A tap on the button or the row clears both flags on every
 * item, sets isSelected on the tapped one, emits it and redraws all rows. A preSelected product
 * shows as checked and is emitted whenever it is bound, until some item gets isSelected; from then
 * on, binding clears preSelected row by row. The image request is keyed on modificationStamp, so a
 * product whose stamp changes gets a new cache key instead of the previously stored image.
 */
package com.quavebex.dominos.ui.main.adapters.productGroups

import utils.setDebouncedOnClickListener as rawOnClick
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.CheckableItemBinding as ListItemProductGroupBinding
import app.domain.OrderState
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.findDefaultPrice
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

class ProductGroupAdapter(private val menuController: OrderState) : BaseComboAdapter() {

    val selectionSubject: PublishSubject<Product> = PublishSubject.create()

    inner class ProductGroupViewHolder(itemView: ListItemProductGroupBinding) : BaseViewHolder(itemView) {

        private fun hasSelectedProduct(): Boolean {
            // This scans the whole item list, not just the visible rows, so every bind costs one
            // pass over the list.
            return items.any { product -> (product as Product?)?.isSelected == true }
        }

        private fun clearSelections() {
            // This also clears preSelected, so after a tap a pre-selected product cannot show as a
            // second checked row.
            items.forEach { product ->
                (product as Product?)?.isSelected = false
                (product)?.preSelected = false
            }
        }

        override fun bindItem(data: Any?, position: Int) {
            bindProduct(data as Product?,position)
        }

        fun bindProduct(data: Product?, position: Int){
            Glide.with(itemView.context)
                .load(data?.imageUrl)
                .placeholder(R.drawable.dominos_logo_2017)
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .signature(ObjectKey(data?.modificationStamp ?: 0L))
                .skipMemoryCache(true)
                .into((binding as ListItemProductGroupBinding).productImage)

            (binding as ListItemProductGroupBinding).apply {
                productName.text = data?.name
                productDescription.text = data?.description

                selectionButton.apply {
                    // once any product is selected, pre-selections no longer apply
                    if (hasSelectedProduct())
                        data?.preSelected = false
                    // A row shows as checked if either flag is set. For example, before any tap a
                    // preSelected row is checked; after a tap on another row, clearSelections
                    // unchecks it on the redraw.
                    isChecked = data?.isSelected == true || data?.preSelected == true
                    // This runs on every bind, so each rebind of a pre-selected row emits that
                    // product again.
                    if (data?.preSelected == true)
                        selectionSubject.onNext(data)
                    rawOnClick {
                        clearSelections()
                        data?.isSelected = true
                        data?.let { selectionSubject.onNext(it) }
                        // All rows are redrawn because the previously selected product may be
                        // anywhere in the list.
                        notifyDataSetChanged()
                    }
                }

            }

            (binding as ListItemProductGroupBinding).tertiaryText.apply {
                // The default price is first formatted with euro_price, and that result is then
                // placed into price_x.
                text = context.getString(R.string.price_x, context.getString(R.string.euro_price,data?.findDefaultPrice()))
            }

            // The whole row repeats the button's selection steps, so tapping either one selects
            // the product.
            itemView.rawOnClick {
                clearSelections()
                data?.isSelected = true
                data?.let { selectionSubject.onNext(it) }
                notifyDataSetChanged()
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ProductGroupViewHolder(
            ListItemProductGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


}
