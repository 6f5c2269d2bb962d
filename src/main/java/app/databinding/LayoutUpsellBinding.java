/*
 * Binds a layout with an image, two texts, an action button and a close image button to
 * DialogUpSellBinding. The constructor maps them by id into a six-slot array and passes slots 1 to
 * 5 up in id-table order. It then tags the root with this binding and schedules a rebind that only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutUpsellBinding extends DialogUpSellBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image sits in slot 1 and is cast to AppCompatImageView; closeBtn in slot 5 is cast to
        // AppCompatImageButton.
        sViewsWithIds.put(com.quavebex.dominos.R.id.image, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.title, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.description, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.getItButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.closeBtn, 5);
    }

    private long mDirtyFlags = -1;

    public LayoutUpsellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutUpsellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding stays pending until
        // executeBindings runs.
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
        // The layout declares no variables; the value is dropped and true comes back for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
