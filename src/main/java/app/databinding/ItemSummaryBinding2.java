/*
 * Declares five view references of item_list_profile_coupon and the factory methods that inflate
 * that layout into this binding type. A subclass constructor passes the views in a fixed order,
 * and each one lands in the matching field. The three-argument inflate passes a null binding
 * component to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for item_list_profile_coupon. Its five view references are set once in the constructor
 * and never reassigned.
 */
public abstract class ItemSummaryBinding2 extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.constraintlayout.widget.Guideline divider;
    public final com.google.android.material.textview.MaterialTextView profileCouponExpire;
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

    protected ItemSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView, androidx.constraintlayout.widget.Guideline divider
        , com.google.android.material.textview.MaterialTextView titleView, com.google.android.material.textview.MaterialTextView subtitleView
        , androidx.appcompat.widget.AppCompatImageView arrowIcon) {
        // _localFieldCount goes straight to ViewDataBinding, which tracks that many observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        // The constructor parameter named titleView is stored in profileCouponExpire, so whatever
        // view a subclass passes third ends up in this field.
        this.profileCouponExpire = titleView;
        this.subtitleView = subtitleView;
        this.arrowIcon = arrowIcon;
    }

    public static ItemSummaryBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent()'s result is not kept; null goes to the overload below.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ItemSummaryBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException unless item_list_profile_coupon yields an ItemSummaryBinding2
        // subclass.
        return (ItemSummaryBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_profile_coupon, root, attachToRoot, bindingComponent);
    }
}
