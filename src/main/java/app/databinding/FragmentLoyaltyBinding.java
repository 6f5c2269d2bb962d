/*
 * Binds the loyalty screen's view tree to the view fields of LoyaltyBinding2 and tracks one dirty
 * flag. The public constructor has mapBindings walk the root and fill a ten-slot array: slot 0 is
 * the root and slots 1 to 9 are the views listed in sViewsWithIds. The private constructor hands
 * those views to the superclass. invalidateAll marks the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, so the binding pass sets no view
 * properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLoyaltyBinding extends LoyaltyBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array mapBindings returns, and these slot
        // numbers must match the indexes the private constructor reads; for example, submitButton
        // goes to slot 7 and arrives as the seventh view argument.
        sViewsWithIds.put(com.quavebex.dominos.R.id.placeholderLayout, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.formLayout, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.loyaltyInfoText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentCheckBox, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentText, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.moreTermsText, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.submitButton, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.signUpButton, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.loginButton, 9);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending before the first rebind; the
     * flag is 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentLoyaltyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[9]);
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
        // Ignores the value and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed to super is 0), so no change here marks
        // the binding dirty.
        return false;
    }
}
