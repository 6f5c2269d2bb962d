/*
 * Lists coupons, each with a description, an expiry or error line, a warning line and a checkbox.
 * The checkbox icon follows BasketController.selectedCoupons. A checkbox tap only emits the coupon
 * on couponSubject, and the adapter never changes selectedCoupons itself. The icon therefore
 * changes only after a subscriber updates the basket and the row is bound again.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseComboAdapter
import app.domain.BasketController
import com.quavebex.dominos.R
import app.databinding.ItemListCheckoutCouponBinding
import com.quavebex.dominos.io.models.profile.Coupon
import com.quavebex.dominos.io.models.profile.containsError
import com.quavebex.dominos.io.models.profile.containsErrorOrWarning
import com.quavebex.dominos.io.models.profile.errorOrWarning
import utils.setDebouncedOnClickListener as onClick
import io.reactivex.subjects.PublishSubject
import connectivity.ConnectivityStore

class CouponAdapter(val basketController: BasketController,
                    val userController: ConnectivityStore
) : BaseComboAdapter() {

    val couponSubject = PublishSubject.create<Coupon>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemListCheckoutCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    inner class CouponViewHolder(itemView: ItemListCheckoutCouponBinding) : BaseViewHolder(itemView) {

        override fun bindItem(o: Any?, position: Int) {
            bindCoupon(o as Coupon?, position)
        }

        fun bindCoupon(binder: Coupon?, position: Int) {
            (binding as ItemListCheckoutCouponBinding).apply {
                binder?.apply {
                    descriptionText.text = description
                    expirationText.apply {
                        // With an error the text is couponError. Otherwise it is the expires
                        // string, a space and expirationDay, or empty when there is no day.
                        text = if (containsError) couponError else if (expirationDay != null) {
                            resources.getString(R.string.expires) + " " + expirationDay
                        } else {
                            ""
                        }
                        // Whenever an error or warning exists this line is hidden, even when it
                        // holds couponError, and warningText below shows errorOrWarning instead.
                        // With neither, the line shows only when it is non-empty.
                        visibility = if (text.isNullOrEmpty() || containsErrorOrWarning)
                            View.GONE
                        else
                            View.VISIBLE
                    }

                    warningText.apply {
                        visibility = if (containsErrorOrWarning)
                            View.VISIBLE
                        else
                            View.GONE
                        text = errorOrWarning
                    }

                    when {
                        // Order matters: a selected coupon with an error or warning must reach the
                        // warning icon before the plain selected case. A null selectedCoupons
                        // counts as not selected.
                        basketController.selectedCoupons?.contains(this) == true && containsErrorOrWarning -> checkboxImage.setImageResource(R.drawable.ic_checkbox_selected_warning)
                        basketController.selectedCoupons?.contains(this) == true -> checkboxImage.setImageResource(R.drawable.ic_checkbox_selected_full)
                        else -> checkboxImage.setImageResource(R.drawable.ic_checkbox)
                    }

                    // The lambda captures the coupon of this bind, so a recycled row emits its
                    // current coupon.
                    checkboxImage.onClick(500L) {
                        couponSubject.onNext(binder)
                    }
                }
            }
        }

    }

}
