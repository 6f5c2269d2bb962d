/*
 * Binds an add-address screen whose root ConstraintLayout directly includes
 * layout_landing_address, bound as a ToolbarBindingBase kept in storeHeader. mapBindings fills ten
 * slots: the root in 0, the eight id-mapped views in 1 to 8, and the include's binding in 9. The
 * id-mapped views are the map container, address input, locate and manual buttons, list container,
 * recycler, save button and progress bar. The included binding is attached with
 * setContainedBinding, and invalidation, pending checks and binding passes all forward to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileAddAddressBinding extends AddAddressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include's parent is slot 0, the root itself, and its binding goes to slot 9;
        // IncludedLayouts(10) matches the ten-slot array.
        sIncludes.setIncludes(0, new String[] {"layout_landing_address"}, new int[] {9}, new int[] {com.quavebex.dominos.R.layout.layout_landing_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.mapLayout, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addressInput, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.locateMeButton, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.manualAddressButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.listContainer, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addressesRecycler, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.saveButton, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.progressView, 8);
    }

    private long mDirtyFlags = -1;

    public FragmentProfileAddAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentProfileAddAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is also handed to the superclass, cast to ConstraintLayout, so the
        // layout's root must be that type or construction fails.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (ToolbarBindingBase) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.storeHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidates storeHeader first so the rebind requested next also covers it.
        storeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Lets the header binding run its own pending bindings inside this pass.
        executeBindingsOn(storeHeader);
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
