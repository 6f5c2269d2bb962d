package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentProductDetailsBinding extends ContentIncludeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"content_dough_selection"}, new int[] {8}, new int[] {com.quavebex.dominos.R.layout.content_dough_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.descriptionText, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.sizesRecycler, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.materialsRecycler, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineContainer, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineTitle, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineDescription, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.inlineButton, 7);
    }

    private long mDirtyFlags = -1;

    public ContentProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContentProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (ContentDoughSelectionBinding) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.doughSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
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
