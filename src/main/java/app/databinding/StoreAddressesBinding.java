/*
 * Binds the store list screen: a title, cancel and clear buttons, a content layout, a container
 * hosting a location picker fragment, the stores RecyclerView, an empty-state layout and an
 * included progress layout. inflate passes the fragment_stores layout to the data binding runtime.
 * The runtime creates the concrete binding and passes every view, plus the binding of the included
 * layout, to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StoreAddressesBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView storesTitle;
    public final androidx.appcompat.widget.AppCompatImageButton btnCancel;
    public final com.google.android.material.button.MaterialButton btnClear;
    public final android.widget.LinearLayout contentLayout;
    /**
     * This is a FragmentContainerView, so the fragment inside it is managed by a FragmentManager
     * and not through this field. The field only gives access to the container view.
     */
    public final androidx.fragment.app.FragmentContainerView locationPickerFragment;
    public final androidx.recyclerview.widget.RecyclerView storesList;
    public final android.widget.LinearLayout noStoresLayout;
    /**
     * This field holds the binding of the included layout rather than a View, so its own fields
     * must be used to reach the views inside it.
     */
    public final ProgressLayoutBinding loadingLayout;

    /**
     * contentLayout and noStoresLayout are both LinearLayout, so a subclass has to pass them in
     * this exact order to avoid swapping the content and empty-state views.
     */
    protected StoreAddressesBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView storesTitle, androidx.appcompat.widget.AppCompatImageButton btnCancel, com.google.android.material.button.MaterialButton btnClear, android.widget.LinearLayout contentLayout, androidx.fragment.app.FragmentContainerView locationPickerFragment, androidx.recyclerview.widget.RecyclerView storesList, android.widget.LinearLayout noStoresLayout, ProgressLayoutBinding loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.storesTitle = storesTitle;
        this.btnCancel = btnCancel;
        this.btnClear = btnClear;
        this.contentLayout = contentLayout;
        this.locationPickerFragment = locationPickerFragment;
        this.storesList = storesList;
        this.noStoresLayout = noStoresLayout;
        this.loadingLayout = loadingLayout;
    }

    public static StoreAddressesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding cast to this abstract type. The concrete class is whatever the
        // runtime maps the fragment_stores layout to.
        return (StoreAddressesBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_stores, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
