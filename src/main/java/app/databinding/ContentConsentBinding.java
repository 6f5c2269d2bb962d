/*
 * Binds the five views with ids on the consent screen, from a progress bar to a confirm button,
 * and keeps them in final fields. mapBindings fills a six-slot array whose indices come from the
 * static id table. The private constructor casts each slot into its field, clears the root's
 * layout tag, stores this binding on the root and requests a rebind. No variables or observable
 * fields exist, so the binding never writes to these views; it only tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ContentConsentBinding extends ViewDataBinding {
    public final android.widget.ProgressBar consentProgress;
    public final com.google.android.material.textview.MaterialTextView privacySettingsTitle;
    public final com.google.android.material.card.MaterialCardView privacySettingsCardView;
    public final androidx.recyclerview.widget.RecyclerView consentList;
    public final com.google.android.material.button.MaterialButton consentButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which array entry each field reads below: consentProgress 1,
        // title 2, card 3, list 4, button 5.
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentProgress, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.privacySettingsTitle, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.privacySettingsCardView, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentList, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentButton, 5);
    }

    /**
     * -1 keeps hasPendingBindings true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public static ContentConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentConsentBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_consent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ContentConsentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: index 0 for the root plus one for each of the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match both the slot given in the table and the view's real type; changing
        // one without the other throws ClassCastException here.
        this.consentProgress = (android.widget.ProgressBar) bindings[1];
        this.privacySettingsTitle = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.privacySettingsCardView = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.consentList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.consentButton = (com.google.android.material.button.MaterialButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the pass that clears it.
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
            // True for both -1 and 1; false only after executeBindings has run.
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no object is observed.
        return false;
    }
}
