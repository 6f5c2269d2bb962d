/*
 * Binds the signup consent layout, which has no bound expressions. A static table maps seven view
 * ids to array slots, and the constructor walks the inflated tree once to collect those views into
 * final fields. The rebind methods only track a dirty flag: invalidateAll marks it and schedules a
 * pass, and executeBindings clears it, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class FragmentSignupConsentBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout headerView;
    public final androidx.appcompat.widget.AppCompatImageView iconImageView;
    public final com.google.android.material.textview.MaterialTextView titleTextView;
    public final androidx.recyclerview.widget.RecyclerView optionsRecyclerView;
    public final com.google.android.material.textfield.TextInputLayout refCodeInput;
    public final com.google.android.material.textview.MaterialTextView linkTextView;
    public final com.google.android.material.button.MaterialButton signUpButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array returned by mapBindings. Slot 0 is the root, so
        // seven ids need an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.headerView, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.iconImageView, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.titleTextView, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.optionsRecyclerView, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.refCodeInput, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.linkTextView, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.signUpButton, 7);
    }

    /**
     * Starts as -1, with every bit set, so the binding reports pending work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public static FragmentSignupConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSignupConsentBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_signup_consent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentSignupConsentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings traverses root once and returns an Object array of length 8, with each found
        // view at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSignupConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.iconImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.titleTextView = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.optionsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.refCodeInput = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.linkTextView = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.signUpButton = (com.google.android.material.button.MaterialButton) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending, and 1 is the only bit this binding uses.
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
        // There are no variables to set, so any id is answered true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
