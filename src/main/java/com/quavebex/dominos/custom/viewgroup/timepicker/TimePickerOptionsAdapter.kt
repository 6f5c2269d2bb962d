/*
 * Turns a list of store times into spinner-style rows and reports taps through a shared subject.
 * Each row casts its untyped item to StoreTime, shows the localized "now" label for "NOW", greys
 * out closed times and ignores taps on them, and pushes open times into subject.
 */
package com.quavebex.dominos.custom.viewgroup.timepicker

import base.BaseComboAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavebex.dominos.io.models.address.stores.StoreTime
import app.databinding.ListItemSpinnerOptionsBinding
import io.reactivex.subjects.PublishSubject
import com.quavebex.dominos.R
import utils.setDebouncedOnClickListener

class TimePickerOptionsAdapter : BaseComboAdapter() {

    /**
     * Emits each open StoreTime the user taps; a PublishSubject keeps no past values, so
     * subscribers must attach before taps arrive.
     */
    val subject = PublishSubject.create<StoreTime>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseComboAdapter.BaseViewHolder {
        val binding = ListItemSpinnerOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(itemView: ListItemSpinnerOptionsBinding) : BaseComboAdapter.BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            bindItem(item as StoreTime?, position)
        }

        fun bindItem(item: StoreTime?, i: Int) {
            itemView.apply {
                val view = binding as ListItemSpinnerOptionsBinding
                // Color is reset to black first because holders are reused, so a row that showed a
                // closed time would otherwise stay grey.
                view.option.setTextColor(resources.getColor(R.color.black, null))
                view.option.visibility = View.VISIBLE
                if (true == item?.isStoreTimeClosed) {
                    view.option.setTextColor(resources.getColor(R.color.disabled, null))
                }
                view.option.apply {
                    text = if (item?.time == "NOW") resources.getString(R.string.now) else item?.time
                    setDebouncedOnClickListener {
                        if (item != null && !item.isStoreTimeClosed) {
                            subject.onNext(item)
                        }
                    }
                }
            }
        }
    }
}
