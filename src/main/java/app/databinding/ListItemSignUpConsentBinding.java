/*
 * Binds the list_item_sign_up_consent layout: a SwitchMaterial, a description text view and an
 * error title text view. The constructor reads them from the slots mapBindings fills by id, stores
 * this binding on the root view and invalidates itself so a pass is scheduled. hasPendingBindings
 * reports the synchronized dirty flag, which executeBindings clears without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ListItemSignUpConsentBinding extends ViewDataBinding {
    public final com.google.android.material.switchmaterial.SwitchMaterial consentSwitch;
    public final com.google.android.material.textview.MaterialTextView consentDescription;
    public final com.google.android.material.textview.MaterialTextView consentErrorTitle;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Switch, description and error title take slots 1, 2 and 3 after the root at 0. The
        // constructor requests 4 slots and casts them in this order.
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentSwitch, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentDescription, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentErrorTitle, 3);
    }

    private long mDirtyFlags = -1;

    /**
     * The library chooses the binding class from the layout id; the cast expects this one.
     */
    public static ListItemSignUpConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemSignUpConsentBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_sign_up_consent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ListItemSignUpConsentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemSignUpConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.consentSwitch = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1];
        this.consentDescription = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.consentErrorTitle = (com.google.android.material.textview.MaterialTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Invalidating here means hasPendingBindings is true from construction until the first
        // pass runs.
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
        // Only the flag changes; the three views keep whatever the caller set on them.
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
        // With 0 observed fields there is nothing to react to, so false is returned.
        return false;
    }
}
