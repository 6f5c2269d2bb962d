/*
 * Binds the list_item_material layout, which pairs a StrikeThuAppCompatCheckBox with a price text
 * view and a QuantitiesSelectionView. The constructor fills the three fields from slots located by
 * id, stores the binding on the root and schedules a first pass. Because nothing is bound to the
 * views, each pass only resets the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ListItemMaterialBinding extends ViewDataBinding {
    public final com.quavebex.dominos.custom.checkbox.StrikeThuAppCompatCheckBox material;
    public final com.google.android.material.textview.MaterialTextView priceText;
    public final com.quavebex.dominos.custom.viewgroup.groupquantities.QuantitiesSelectionView extra;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the root in slot 0, giving the 4 slots requested in the constructor.
        // The order here must match the casts below.
        sViewsWithIds.put(com.quavebex.dominos.R.id.material, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.priceText, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.extra, 3);
    }

    private long mDirtyFlags = -1;

    public static ListItemMaterialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemMaterialBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_material, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ListItemMaterialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemMaterialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast expects the view type declared for its field. A mismatched layout throws
        // ClassCastException here, while a missing id leaves the field null.
        this.material = (com.quavebex.dominos.custom.checkbox.StrikeThuAppCompatCheckBox) bindings[1];
        this.priceText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.extra = (com.quavebex.dominos.custom.viewgroup.groupquantities.QuantitiesSelectionView) bindings[3];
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
            // Any nonzero value, including the initial -1, counts as pending.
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
        // Reports true for any variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
