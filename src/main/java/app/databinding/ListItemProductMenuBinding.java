/*
 * Binds a layout to FooterBinding's views plus an included toolbar layout whose binding is held in
 * actionBar. The constructor resolves the root layout, divider, message text and included binding
 * from the bindings array, then registers the included binding as a child. invalidateAll,
 * hasPendingBindings and executeBindings each also act on actionBar, so the toolbar rebinds
 * whenever this binding does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemProductMenuBinding extends FooterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, holds one include tagged toolbar, which mapBindings places in slot 4
        // as a binding of the toolbar layout. The three id'd views take slots 1 to 3, making 5 in
        // total.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {com.quavebex.dominos.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.rootLayout, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.divider, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.messageText, 3);
    }

    private long mDirtyFlags = -1;

    public ListItemProductMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemProductMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (ActionBarBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Registers the included binding as a child of this one. invalidateAll below already calls
        // into actionBar, so actionBar has to be set by this point.
        setContainedBinding(this.actionBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the toolbar counts as pending here too, even when this binding's own
        // flag is 0.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass after this one's, which itself binds nothing.
        executeBindingsOn(actionBar);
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
