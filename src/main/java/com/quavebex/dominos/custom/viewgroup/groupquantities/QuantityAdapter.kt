/*
 * Binds `GroupQuantity` options into rows that show each title. A debounced click on a row pushes
 * that option into `quantitySubject`. Listeners such as the quantity popup subscribe to the
 * subject to react to a choice. As a PublishSubject, it delivers only to subscribers present at
 * the moment of the click and replays nothing.
 */
package com.quavebex.dominos.custom.viewgroup.groupquantities

import base.BaseComboAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavebex.dominos.io.models.menu.GroupQuantity
import app.databinding.ListItemSpinnerOptionsBinding
import utils.setDebouncedOnClickListener
import io.reactivex.subjects.PublishSubject

class QuantityAdapter : BaseComboAdapter() {

    val quantitySubject: PublishSubject<GroupQuantity> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseComboAdapter.BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only one row type exists. The row is inflated unattached, because the RecyclerView adds
        // it itself.
        return QuantityViewHolder(
            ListItemSpinnerOptionsBinding.inflate(
                inflater, parent, false
            )
        )
    }

    inner class QuantityViewHolder(itemView: ListItemSpinnerOptionsBinding) :
        BaseComboAdapter.BaseViewHolder(itemView) {
        override fun bindItem(dataModel: Any?, position: Int) {
            // Items must be `GroupQuantity` or null, and any other type throws a
            // ClassCastException here.
            bindQuantity(dataModel as GroupQuantity?, position)
        }

        fun bindQuantity(quantity: GroupQuantity?, position: Int) {
            (binding as ListItemSpinnerOptionsBinding).option.also {
                it.text = quantity?.title
                it.setDebouncedOnClickListener {
                    // A null item emits nothing when clicked.
                    quantity?.apply { quantitySubject.onNext(this) }
                }
            }
        }
    }
}
