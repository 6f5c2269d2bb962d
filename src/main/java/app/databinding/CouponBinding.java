/*
 * Holds the coupon section views of the checkout, which are a card, a switch and a coupon list,
 * and a concrete subclass supplies them through the protected constructor. inflate creates the
 * binding for content_checkout_coupons, and FragmentCheckoutDialogBinding receives one of these as
 * an included section.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CouponBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView couponsCard;
    public final com.google.android.material.switchmaterial.SwitchMaterial couponsSwitch;
    public final androidx.recyclerview.widget.RecyclerView couponList;

    protected CouponBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.card.MaterialCardView couponsCard,
            com.google.android.material.switchmaterial.SwitchMaterial couponsSwitch, androidx.recyclerview.widget.RecyclerView couponList) {
        super(bindingComponent, root, localFieldCount);
        this.couponsCard = couponsCard;
        this.couponsSwitch = couponsSwitch;
        this.couponList = couponList;
    }

    public static CouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast assumes the binding created for this layout extends CouponBinding.
        return (CouponBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_checkout_coupons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
