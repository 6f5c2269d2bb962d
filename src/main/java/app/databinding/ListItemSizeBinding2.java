/*
 * Concrete binding for list_item_size: it resolves the container, image, overlay and text views by
 * id, hands them to ListItemSizeBinding and stores itself on the root. With no variables, each
 * rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemSizeBinding2 extends ListItemSizeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the root's slot 0, so 5 slots are requested. The order here matches
        // the super call's casts.
        sViewsWithIds.put(com.quavebex.dominos.R.id.vSize, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.imgSize, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.overlayView, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.imgText, 4);
    }

    private long mDirtyFlags = -1;

    public ListItemSizeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemSizeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Slot 3 is cast to a plain View, so any view type with the
        // overlayView id is accepted.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Defers the pass to the base class's scheduling instead of running it now.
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
        // Any variable id is answered with true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
