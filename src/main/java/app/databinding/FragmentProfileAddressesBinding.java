/*
 * Binds the profile addresses layout directly on ViewDataBinding, declaring its three views itself
 * instead of taking them from a superclass. inflate builds fragment_profile_addresses with the
 * default component. The public constructor has mapBindings fill four slots, the root plus
 * addressesList, emptyState and addButton, and the private constructor assigns each public final
 * field from its slot. The only state beyond the views is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileAddressesBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView addressesList;
    public final android.widget.LinearLayout emptyState;
    public final com.google.android.material.button.MaterialButton addButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor reads: addressesList 1,
        // emptyState 2, addButton 3.
        sViewsWithIds.put(com.quavebex.dominos.R.id.addressesList, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.emptyState, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addButton, 3);
    }

    private long mDirtyFlags = -1;

    public static FragmentProfileAddressesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentProfileAddressesBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_addresses, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentProfileAddressesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentProfileAddressesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each final field is assigned exactly once here from its slot; the cast throws
        // ClassCastException if the layout's widget type differs.
        this.addressesList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.emptyState = (android.widget.LinearLayout) bindings[2];
        this.addButton = (com.google.android.material.button.MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (localFieldCount 0), so this never reports a change.
        return false;
    }
}
