/*
 * Builds the concrete binding for the half-and-half details layout, which includes three other
 * layouts: one dough selection and two product selections. mapBindings fills a seven-slot array:
 * slots 1 to 3 are the id-tagged views and slots 4 to 6 are the child bindings of the includes.
 * The constructor hands these to the abstract parent in that order. Each lifecycle call fans out:
 * invalidateAll, hasPendingBindings and executeBindings act on this binding's own dirty flag and
 * then on the three children in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentHalfAndHalfDetailsBinding2 extends ContentHalfAndHalfDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Under the root at index 0, the includes land in slots 4, 5 and 6 in the order given.
        // Slot 4 is the dough section and slots 5 and 6 are the two halves, which both use
        // content_product_selection, so that layout is listed twice.
        sIncludes.setIncludes(0, new String[] {"content_dough_selection", "content_product_selection", "content_product_selection"}, new int[] {4, 5, 6}, new int[] {com.quavebex.dominos.R.layout.content_dough_selection, com.quavebex.dominos.R.layout.content_product_selection, com.quavebex.dominos.R.layout.content_product_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.halfTitle, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.halfDescription, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.sizeRecycler, 3);
    }

    private long mDirtyFlags = -1;

    public ContentHalfAndHalfDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, ids 1 to 3, includes 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContentHalfAndHalfDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as localFieldCount. The order of the casts must match the parent constructor's
        // parameter order.
        super(bindingComponent, root, 3
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (ContentDoughSelectionBinding) bindings[4]
                , (BasketProductItemBase) bindings[5]
                , (BasketProductItemBase) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Registers each child with this binding as its container, so the children's rebinds are
        // driven from here rather than scheduled on their own.
        setContainedBinding(this.doughSection);
        setContainedBinding(this.firstHalf);
        setContainedBinding(this.secondHalf);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Children are invalidated too, so a full refresh reaches the included layouts. The order
        // matches executeBindings.
        doughSection.invalidateAll();
        firstHalf.invalidateAll();
        secondHalf.invalidateAll();
        // Because the children are contained, this one request covers them as well.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after the own flag, returning at the first one that is
        // pending. The result is false only when all four flags are clear.
        if (doughSection.hasPendingBindings()) {
            return true;
        }
        if (firstHalf.hasPendingBindings()) {
            return true;
        }
        if (secondHalf.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's bindings now, in the same order as invalidateAll, so one pass here
        // leaves the whole tree without pending work.
        executeBindingsOn(doughSection);
        executeBindingsOn(firstHalf);
        executeBindingsOn(secondHalf);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field id.
        return false;
    }
}
