/*
 * Binds a layout with two text input layouts and a save button, exposing them as public final
 * fields. inflate inflates the layout resource through the default DataBindingComponent and
 * returns the binding, while the public constructor does the same mapping for an existing root.
 * Either way the fields are filled from slots 1 to 3 and the root is tagged with this binding. The
 * first rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class LayoutUpdateNewPasswordBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputLayout newPasswordInput;
    public final com.google.android.material.textfield.TextInputLayout newPasswordVerificationInput;
    public final com.google.android.material.button.MaterialButton saveButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the casts below: slots 1 and 2 become TextInputLayout and slot 3
        // becomes MaterialButton. A view of another type under one of these ids makes the cast
        // throw ClassCastException.
        sViewsWithIds.put(com.quavebex.dominos.R.id.newPasswordInput, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.newPasswordVerificationInput, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.saveButton, 3);
    }

    /**
     * Nonzero from the start, so hasPendingBindings returns true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public static LayoutUpdateNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutUpdateNewPasswordBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_update_new_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LayoutUpdateNewPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutUpdateNewPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.newPasswordInput = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.newPasswordVerificationInput = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.saveButton = (com.google.android.material.button.MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Reached only after executeBindings has set the flag to 0.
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
        // No variables are bound; the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
