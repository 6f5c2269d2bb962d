/*
 * Reuses FragmentProfileCouponBinding's id-to-slot mapping for the sw600dp coupons layout, which
 * therefore needs the same ids and view types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileCouponSw600dpBinding extends FragmentProfileCouponBinding {
    public FragmentProfileCouponSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
