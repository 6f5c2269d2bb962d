/*
 * Shows size options in a combo list, drawing the selected row disabled and marking unavailable
 * sizes. Taps on available sizes are reported as positions through positionSubject. Selection
 * lives in a lazily created MutableLiveData starting at 0, which the adapter reads while binding
 * but never writes, so callers update it and rebind to move the highlight. Each row loads a remote
 * image, or falls back to a bundled drawable chosen by size name.
 */
package com.quavebex.dominos.ui.main.product

import android.graphics.PorterDuff
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import app.databinding.ListItemSizeBinding
import com.quavebex.dominos.io.models.menu.Size
import utils.setDebouncedOnClickListener as setOnSafeClickListener
import base.BaseComboAdapter
import io.reactivex.subjects.PublishSubject

class SizeAdapter : BaseComboAdapter() {

    val positionSubject = PublishSubject.create<Int>()

    // Currently selected position, created on first access
    private val selectionHolder = lazy { MutableLiveData(0) }

    fun getSelectionMutable(): MutableLiveData<Int> = selectionHolder.value

    fun getSelectionLiveData(): LiveData<Int> = getSelectionMutable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SizeViewHolder(
            ListItemSizeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SizeViewHolder(itemView: ListItemSizeBinding) : BaseViewHolder(itemView) {

        /**
         * Captured before any binding, so a recycled row that was shown as unavailable can get its
         * original text colors back.
         */
        private val defaultImgTextColors = itemView.imgText.textColors

        private fun getSizeImageRes(size: Size?): Int? {
            // Maps known size names to bundled icons, and Brooklyn and Jumbo share one icon. Any
            // other or missing name gives null, so no local image is set.
            return when (size?.size) {
                "Brooklyn" -> R.drawable.ic_brooklyn_size
                "Jumbo" -> R.drawable.ic_brooklyn_size
                "Large" -> R.drawable.ic_large_size
                "Medium" -> R.drawable.ic_medium_size
                else -> null
            }
        }

        override fun bindItem(item: Any?, position: Int) {
            onBindData(item as Size?, position)
        }

        fun onBindData(size: Size?, position: Int) {
            with(itemView) {
                with(binding as ListItemSizeBinding) {
                    overlayView.apply {
                        // The overlay appears only for a size explicitly marked unavailable. A
                        // null size shows none.
                        visibility = if (size?.isAvailable == false) View.VISIBLE
                        else View.GONE
                    }
                    imgSize.apply {
                        // With no URL, the pending Glide load is cleared first so a recycled row
                        // does not receive the previous size's image, and then the local icon is
                        // used.
                        if (size?.imageUrl == null) Glide.with(context).clear(this)
                        if (size?.imageUrl == null || Glide.with(context)
                                .load(size.imageUrl)
                                .centerCrop()
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(this) == null
                        )
                            getSizeImageRes(size)?.let { setImageResource(it) }
                        // The selected position is drawn disabled. With the default selection of
                        // 0, the first row starts that way.
                        isEnabled = !(getSelectionLiveData().value == position)
                        // The dark tint is always set, then replaced by the red one for an
                        // unavailable size.
                        setColorFilter(
                            PorterDuffColorFilter(
                                context.resources.getColor(R.color.black_70, null),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        )
                        if (size?.isAvailable == false) setColorFilter(PorterDuffColorFilter(context.resources.getColor(R.color.red_quaternary, null), PorterDuff.Mode.SRC_ATOP))
                    }
                    vSize.isEnabled =
                        !(getSelectionLiveData().value == position)
                    imgText.apply {
                        text = size?.sizeName
                        isEnabled = !(getSelectionLiveData().value == position)
                        if (size?.isAvailable == false) setTextColor(context.resources.getColor(R.color.red_quaternary, null)) else setTextColor(defaultImgTextColors)
                    }
                    itemView.setOnSafeClickListener {
                        // Only a size explicitly marked available publishes its position. A null
                        // size or null availability ignores the tap.
                        if (size?.isAvailable == true) positionSubject.onNext(position)
                    }
                }
            }
        }

    }

}
