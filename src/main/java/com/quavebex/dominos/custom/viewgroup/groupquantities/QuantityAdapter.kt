package com.quavebex.dominos.custom.viewgroup.groupquantities

import adapters.BaseComboAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavebex.dominos.io.models.menu.GroupQuantity
import app.databinding.ListItemSpinnerOptionsBinding
import extensions.ViewClickUtils
import io.reactivex.subjects.a_2

class QuantityAdapter : BaseComboAdapter() {

    /**
     * Rows push their clicked item here, and the quantity popup subscribes to it.
     */
    val quantitySubject: a_2<GroupQuantity> = a_2.h()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseComboAdapter.BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return QuantityViewHolder(
            ListItemSpinnerOptionsBinding.inflate(
                inflater, parent, false
            )
        )
    }

    inner class QuantityViewHolder(itemView: ListItemSpinnerOptionsBinding) :
        BaseComboAdapter.BaseViewHolder(itemView) {
        override fun onBindData(dataModel: Any?, position: Int) {
            // Items must be GroupQuantity or null; any other type throws ClassCastException.
            bindQuantity(dataModel as GroupQuantity?, position)
        }

        fun bindQuantity(quantity: GroupQuantity?, position: Int) {
            (getBinding() as ListItemSpinnerOptionsBinding).optionText.also {
                it.text = quantity?.title
                // Reset on every bind, so a recycled row pushes its current item, and a null item
                // pushes nothing.
                ViewClickUtils.setDebouncedClickListener(it) {
                    quantity?.apply { quantitySubject.onNext(this) }
                }
            }
        }
    }
}
