/*
 * Binds the content_dough_selection layout: the root ConstraintLayout, a toggle area, a selections
 * text, an arrow image and a RecyclerView. inflate builds the layout. The public constructor
 * collects the views with mapBindings, and the private constructor casts the array slots into the
 * final fields. There are no bound variables or observed fields, so a single dirty flag, set by
 * invalidateAll and cleared by executeBindings, is all that hasPendingBindings checks.
 * ContentHalfAndHalfDetailsBinding2 and ContentIncludeBinding each hold an instance of this class
 * as their dough section.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ContentDoughSelectionBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout sectionContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout doughToggleButton;
    public final com.google.android.material.textview.MaterialTextView selections;
    public final androidx.appcompat.widget.AppCompatImageView doughArrow;
    public final androidx.recyclerview.widget.RecyclerView doughRecycler;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only four ids are listed because the root needs none: mapBindings puts the root at slot
        // 0, and sectionContainer is read from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.doughToggleButton, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.selections, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.doughArrow, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.doughRecycler, 4);
    }

    /**
     * All bits are set at construction. invalidateAll in the constructor replaces the value with
     * 1.
     */
    private long mDirtyFlags = -1;

    public static ContentDoughSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentDoughSelectionBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_dough_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ContentDoughSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root and 1 to 4 for the ids above. For example, doughArrow is
        // mapped to 3 and read from bindings[3] as an AppCompatImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentDoughSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is also a named field, so slot 0 is both sectionContainer and the view whose
        // tag is cleared below.
        this.sectionContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.doughToggleButton = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.selections = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.doughArrow = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.doughRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True until executeBindings has run after the last invalidateAll. This binding
                // has no child bindings to ask.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written from data, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a change to act on.
        return false;
    }
}
