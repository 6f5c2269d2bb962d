/*
 * Holds the views of the profile coupon fragment: the coupons layout, its RecyclerView and a
 * separate no-data layout. A concrete subclass passes them through the protected constructor, and
 * inflate builds the binding from fragment_profile_coupon using the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CouponsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout couponsLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout noDataLayout;

    protected CouponsBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout couponsLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout noDataLayout) {
        super(bindingComponent, root, localFieldCount);
        this.couponsLayout = couponsLayout;
        this.recyclerView = recyclerView;
        this.noDataLayout = noDataLayout;
    }

    public static CouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding data binding creates for the layout, cast to this type; the
        // cast fails if the two types are unrelated.
        return (CouponsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
