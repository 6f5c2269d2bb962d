/*
 * Binds the carry-out map screen: a floating action button, three text views for the store's name,
 * distance and address, and a confirm button. inflate gives the fragment_carry_out_map layout to
 * the data binding runtime, which constructs the concrete binding and passes these views to the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StoreMapBinding extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final com.google.android.material.textview.MaterialTextView storeName;
    public final com.google.android.material.textview.MaterialTextView storeDistance;
    public final com.google.android.material.textview.MaterialTextView storeAddress;
    /**
     * The fields are final and public, so callers read them directly. No setter exists, and each
     * field keeps the view it received at construction.
     */
    public final com.google.android.material.button.MaterialButton confirmButton;

    /**
     * storeName, storeDistance and storeAddress share one type, so their order here is what ties
     * each field to its view.
     */
    protected StoreMapBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton fab, com.google.android.material.textview.MaterialTextView storeName, com.google.android.material.textview.MaterialTextView storeDistance, com.google.android.material.textview.MaterialTextView storeAddress, com.google.android.material.button.MaterialButton confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.storeName = storeName;
        this.storeDistance = storeDistance;
        this.storeAddress = storeAddress;
        this.confirmButton = confirmButton;
    }

    public static StoreMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot has to be false, following the LayoutInflater rule.
        return (StoreMapBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_carry_out_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
