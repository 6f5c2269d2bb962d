/*
 * Binds an activity layout holding a WebView, a save title and switch, a close button and an
 * included layout_progress binding, all handed to the superclass as typed views. Dirty state is
 * this binding's own flag plus that of loadingOverlay. invalidateAll, hasPendingBindings and
 * executeBindings each handle the flag first and then pass on to loadingOverlay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEverypayBinding extends EveryPayActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots. Slot 0 is the root, slots 1 to 4 are the views with ids listed
        // below, and slot 5 is the layout_progress include placed directly under the root. The
        // constructor's casts read these same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_progress"}, new int[] {5}, new int[] {com.quavebex.dominos.R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.webView, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.saveTitle, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.switchSave, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.closeButton, 4);
    }

    private long mDirtyFlags = -1;

    public ActivityEverypayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityEverypayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.webkit.WebView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (ProgressLayoutBinding) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Registers loadingOverlay as a contained binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.loadingOverlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in loadingOverlay counts as pending here, even after this binding's own
        // flag is cleared.
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // loadingOverlay is rebound in the same pass, right after this binding clears its flag.
        executeBindingsOn(loadingOverlay);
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
