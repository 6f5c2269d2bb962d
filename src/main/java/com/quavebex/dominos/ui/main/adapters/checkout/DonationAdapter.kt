/*
 * Shows donation options as buttons whose colours follow each option's isSelected flag, and
 * reports taps on donationSubject. A tap does not change isSelected here. A subscriber has to
 * update the flags and refresh the list before the colours move.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseComboAdapter
import com.quavebex.dominos.R
import app.databinding.ListItemDonationsBinding
import com.quavebex.dominos.io.models.menu.DonationOption
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.PublishSubject

class DonationAdapter : BaseComboAdapter() {

    /**
     * As a PublishSubject it delivers taps only to subscribers that are present when they happen.
     */
    val donationSubject = PublishSubject.create<DonationOption>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ListItemDonationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DonationViewHolder(binding)
    }

    inner class DonationViewHolder(itemView: ListItemDonationsBinding)
        : BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            // A non-null item of another type throws ClassCastException. A null item leaves the
            // row unbound, so it keeps whatever it showed before.
            bindOption(item as DonationOption?, position)
        }

        fun bindOption(binder: DonationOption?, position: Int) {
            itemView.apply {
                binder?.let {
                    val view = binding as ListItemDonationsBinding
                    view.donationBtn.text = it.value
                    // Selected options get a _ffffff tint with paleBlue text; all others get the
                    // _f7f4fc tint with darkIndigo text.
                    if (it.isSelected) {
                        view.donationBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color._ffffff, null))
                        view.donationBtn.setTextColor(resources.getColor(R.color.paleBlue, null))
                    } else {
                        view.donationBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color._f7f4fc, null))
                        view.donationBtn.setTextColor(resources.getColor(R.color.darkIndigo, null))
                    }

                    view.donationBtn.onClick { donationSubject.onNext(it) }
                }
            }
        }
    }

}
