/*
 * Builds the concrete invoice binding. mapBindings collects the root into slot 0 and the five
 * input layouts into slots 1 to 5, and the constructor passes them to ContentInvoiceBinding in
 * that order. No variables are bound and no fields are observed, so a single dirty flag is the
 * only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentInvoiceBinding2 extends ContentInvoiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order must match the cast order in the private constructor. For example,
        // invoiceTaxInput maps to 3 and becomes the third input argument.
        sViewsWithIds.put(com.quavebex.dominos.R.id.invoiceCompanyInput, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.invoiceVatInput, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.invoiceTaxInput, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.invoiceActivityInput, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.invoiceCityInput, 5);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ContentInvoiceBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: one for the root and five for the inputs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentInvoiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base keeps no observers for this binding.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one rebind pending right after construction.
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
            // No view is bound from data, so clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no variable and reports every id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
