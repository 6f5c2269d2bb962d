/*
 * Holds the views of the loyalty meter layout: a coupon count text, a frame layout named for a
 * pie, a points value and label, three tier texts, and a nested binding for an included content
 * layout. Views inside the included layout are reached through content, not through fields here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyMeterBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView couponCount;
    public final android.widget.FrameLayout pieContainer;
    public final com.google.android.material.textview.MaterialTextView pointsValue;
    public final com.google.android.material.textview.MaterialTextView pointsLabel;
    public final com.google.android.material.textview.MaterialTextView firstTierText;
    public final com.google.android.material.textview.MaterialTextView secondTierText;
    public final com.google.android.material.textview.MaterialTextView thirdTierText;
    /**
     * A binding of its own, so the included layout's views and pending bindings belong to that
     * object. This class only keeps the reference.
     */
    public final ContentLoyaltyMeterBinding content;

    protected LoyaltyMeterBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView couponCount, android.widget.FrameLayout pieContainer, com.google.android.material.textview.MaterialTextView pointsValue, com.google.android.material.textview.MaterialTextView pointsLabel, com.google.android.material.textview.MaterialTextView firstTierText, com.google.android.material.textview.MaterialTextView secondTierText, com.google.android.material.textview.MaterialTextView thirdTierText, ContentLoyaltyMeterBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.couponCount = couponCount;
        this.pieContainer = pieContainer;
        this.pointsValue = pointsValue;
        this.pointsLabel = pointsLabel;
        this.firstTierText = firstTierText;
        this.secondTierText = secondTierText;
        this.thirdTierText = thirdTierText;
        this.content = content;
    }

    public static LoyaltyMeterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the meter layout with the default component and returns the subclass bound to
        // it. The nested content binding already exists by then, because the constructor receives
        // it.
        return (LoyaltyMeterBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_loyalty_meter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
