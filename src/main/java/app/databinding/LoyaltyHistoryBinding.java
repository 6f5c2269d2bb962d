/*
 * Wraps the loyalty history layout, whose single exposed view is a RecyclerView, and the
 * constructor stores that list view. This class sets no adapter or layout manager on it, so the
 * code that inflates the binding must supply them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyHistoryBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected LoyaltyHistoryBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static LoyaltyHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Root may be null when attachToRoot is false.
        return (LoyaltyHistoryBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_loyalty_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
