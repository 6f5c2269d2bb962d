/*
 * Lists profile coupons with their description and, when one is given, an expiration label, and
 * emits the tapped coupon on selectSubject. onCreateViewHolder inflates a row binding, bindItem
 * casts each item to Coupon, and bindCoupon fills the row and sets its click listener.
 */
package com.quavebex.dominos.ui.main.adapters.profile.coupons

import utils.setDebouncedOnClickListener as onClick
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavebex.dominos.R
import app.databinding.ItemSummaryBinding2 as ItemListProfileCouponBinding
import com.quavebex.dominos.io.models.profile.Coupon
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

/**
 * Coupon adapter
 */
class CouponAdapter : BaseComboAdapter() {

    /**
     * Emits a coupon each time its row is tapped, only to subscribers present at that moment.
     */
    val selectSubject = PublishSubject.create<Coupon>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemListProfileCouponBinding.inflate(inflater, parent, false)
        return CouponViewHolder(binding)
    }

    inner class CouponViewHolder(itemView: ItemListProfileCouponBinding) :
        BaseViewHolder(itemView) {

        override fun bindItem(item: Any?, position: Int) {
            // Items must be Coupon or null; a null coupon leaves the row untouched.
            bindCoupon(item as Coupon?, position)
        }

        /**
         * Binds coupon
         *
         * @param coupon coupon
         * @param position position
         */
        fun bindCoupon(coupon: Coupon?, position: Int) {
            if (coupon != null) {
                val binding = binding as ItemListProfileCouponBinding

                // Description
                binding.subtitleView.text = coupon.description

                // Expiration
                if (!coupon.expirationDay.equals("-") && coupon.expirationDay != null) {
                    // The label is shown only when expirationDay is non-null and not "-"; a value
                    // v renders as the localized expiration string, a space, then v.
                    binding.profileCouponExpire.visibility = View.VISIBLE
                    binding.profileCouponExpire.text =
                        itemView.resources.getString(R.string.shopitem_expiration) + " " + coupon.expirationDay
                } else {
                    // Setting GONE matters because holders are reused: a row that last showed a
                    // coupon with an expiration would otherwise keep its visible label.
                    binding.profileCouponExpire.visibility = View.GONE
                }

                // Click
                itemView.onClick { selectSubject.onNext(coupon) }
            }
        }

    }

}
