/*
 * Binds the product details content layout to ContentIncludeBinding's view fields. mapBindings
 * fills an eleven-slot array from the static tables: the root at slot 0, nine views with ids at
 * slots 1 to 9, and the included dough selection layout at slot 10. The private constructor casts
 * these slots into the parent. Invalidation, pending checks and rebind passes all cover both this
 * binding and the included ContentDoughSelectionBinding, which only updates through this binding's
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentProductDetailsBinding extends ContentIncludeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include is nested directly under the root view, so its parent index is 0 and its own
        // slot is 10.
        sIncludes.setIncludes(0, new String[] {"content_dough_selection"}, new int[] {10}, new int[] {com.quavebex.dominos.R.layout.content_dough_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.infoView, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.nameText, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.descriptionText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.sizesRecycler, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.materialsRecycler, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineContainer, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineTitle, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineDescription, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineButton, 9);
    }

    /**
     * All bits are set at the start, so the binding reads as dirty until the first pass; reads and
     * writes take the instance lock.
     */
    private long mDirtyFlags = -1;

    public ContentProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ContentProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (ContentDoughSelectionBinding) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Registers this as the containing binding, so a rebind requested by the dough section is
        // routed up here.
        setContainedBinding(this.doughSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The include is reset before scheduling, so its hasPendingBindings reports true until the
        // next pass runs it.
        doughSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's own flag clear, a pending change in the included binding keeps
        // the whole binding pending.
        if (doughSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(doughSection);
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
