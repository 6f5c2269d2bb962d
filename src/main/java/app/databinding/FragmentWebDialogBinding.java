/*
 * Concrete binding for the web dialog layout. A title text view, a WebView and a button sit in
 * slots 1 to 3 and are passed to the parent in that order after one traversal of the view tree.
 * The WebView is only located here, not configured, and the rebind methods only track a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWebDialogBinding extends WebDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.titleView, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.webView, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.button, 3);
    }

    private long mDirtyFlags = -1;

    public FragmentWebDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers the root at slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentWebDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (android.webkit.WebView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Triggers the first scheduled pass, which only clears the flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never reported.
        return false;
    }
}
