/*
 * Holds three text views from the item_list_tracker layout in the fields w, v and x, filled from
 * slots 1 to 3. The public constructor has mapBindings gather the views by id into a 4-slot array,
 * then the private constructor casts them, clears the root's plain tag, records the binding on the
 * root and requests a binding pass. No variables are bound, so the only state kept is a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ItemListTrackerBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView w;
    public final com.google.android.material.textview.MaterialTextView v;
    public final com.google.android.material.textview.MaterialTextView x;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ties the w, v and x ids to slots 1, 2 and 3 in that order.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.w, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.v, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.x, 3);
    }

    /**
     * -1 sets all bits, so the binding reads as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public static ItemListTrackerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemListTrackerBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_tracker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ItemListTrackerBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root plus three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.w = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.v = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.x = (com.google.android.material.textview.MaterialTextView) bindings[3];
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
            // Example: right after construction the flag is 1 and this returns true; after
            // executeBindings it is 0 and the method falls through to false.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
