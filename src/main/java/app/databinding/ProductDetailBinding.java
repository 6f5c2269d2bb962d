/*
 * Binds a layout with twenty id-mapped views under a ConstraintLayout root and hands them to
 * ProductListBinding in that class's parameter order. mapBindings fills a 21-slot array from the
 * id table, and the private constructor casts each slot to the type its base field expects. The
 * root is tagged before invalidateAll() marks the binding dirty. No variables or observable fields
 * exist here, so executeBindings() only resets the flags that invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavebex.dominos.R;

public class ProductDetailBinding extends ProductListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, so the ids use slots 1 to 20. The slot, not the id name,
        // decides which base field a view ends up in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.addButton, 2);
        sViewsWithIds.put(R.id.backSpace, 3);
        sViewsWithIds.put(R.id.topSpace, 4);
        sViewsWithIds.put(R.id.centerSpace, 5);
        sViewsWithIds.put(R.id.endSpace, 6);
        sViewsWithIds.put(R.id.shareIconSpace, 7);
        sViewsWithIds.put(R.id.forwardView, 8);
        sViewsWithIds.put(R.id.shareIconView, 9);
        sViewsWithIds.put(R.id.actionText, 10);
        sViewsWithIds.put(R.id.actionBackground, 11);
        sViewsWithIds.put(R.id.actionIcon, 12);
        sViewsWithIds.put(R.id.iconEndSpace, 13);
        sViewsWithIds.put(R.id.rightIconView, 14);
        sViewsWithIds.put(R.id.titleView, 15);
        sViewsWithIds.put(R.id.backView, 16);
        sViewsWithIds.put(R.id.detailSpace, 17);
        sViewsWithIds.put(R.id.detailView, 18);
        sViewsWithIds.put(R.id.cartView, 19);
        sViewsWithIds.put(R.id.videoBarrier, 20);
    }
    // dirty flags; every bit is set until invalidateAll() runs
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 21 is the highest slot, 20, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go by position, not by id name. R.id.detailView maps to slot 18, which is cast to
     * MaterialButton and passed first, so it becomes actionButton. R.id.cartView, slot 19, becomes
     * titleView, and R.id.image, slot 1, becomes scrollContainer.
     */
    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no view for centerGuideline
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18], (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[7]
            , null, (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20], (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16], (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Slot 0 is the root view mapped above; only this subclass keeps a field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This stores the binding on the root view so the library can look it up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings() return false until the next
            // invalidateAll().
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports pending work until executeBindings() resets
            // it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets a single bit and replaces the initial -1. requestRebind() then schedules
            // the pass that calls executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted without being stored, because no field of this binding holds
        // a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observable change ever marks this binding dirty.
        return false;
    }
}
