/*
 * Builds the concrete material selection binding. mapBindings gathers a seven-slot array with the
 * root at 0 and the six id-tagged views at 1 to 6, and the constructor passes slots 1 to 6 to
 * ContentMaterialSelectionBinding in parameter order. No data is bound, so a dirty flag is the
 * only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentMaterialSelectionBinding2 extends ContentMaterialSelectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array slot the view lands in. For example, arrow is 5 and is cast
        // from bindings[5] to AppCompatImageView.
        sViewsWithIds.put(com.quavebex.dominos.R.id.title, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.price, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.selections, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.hint, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.arrow, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.materialRecycler, 6);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ContentMaterialSelectionBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContentMaterialSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The casts must follow the parent's parameter order: title, price,
        // selections, hint, arrow, recycler.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one rebind pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it here.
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
            // Nothing is bound from data, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
