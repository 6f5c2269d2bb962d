/*
 * Concrete binding for the stores layout, which also embeds the progress layout through an
 * include. The static tables give seven views and the included binding fixed slots. The
 * constructor hands them to the parent in that order and makes the included binding a child of
 * this one, so invalidateAll, hasPendingBindings and executeBindings each also reach the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentStoresBinding extends StoreAddressesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 9 to match the bindings array. setIncludes says that under view 0, the root, the
        // include named layout_progress gets its binding in slot 8, inflated from the progress
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_progress"}, new int[] {8}, new int[] {com.quavebex.dominos.R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.storesTitle, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.btnCancel, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.btnClear, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.contentLayout, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.locationPickerFragment, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.storesList, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.noStoresLayout, 7);
    }

    private long mDirtyFlags = -1;

    public FragmentStoresBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentStoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, one more than the bindings here without an include.
        // The casts must follow both the parent's parameter order and the slot numbers above.
        super(bindingComponent, root, 1
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (ProgressLayoutBinding) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Makes loadingLayout send its rebind requests to this binding instead of scheduling its
        // own pass.
        setContainedBinding(this.loadingLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding also counts as pending here.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(loadingLayout);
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
