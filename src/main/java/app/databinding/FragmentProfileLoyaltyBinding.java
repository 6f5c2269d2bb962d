/*
 * Binds the loyalty screen into LoyaltyBinding: a consent FrameLayout, a content LinearLayout,
 * meter, info and referring buttons, and a links row holding faqText and termsText. The
 * constructor builds a nine-slot array from sViewsWithIds, hands slots 1 to 8 to the base class,
 * tags the root and marks the binding dirty. With no variables, each later executeBindings only
 * resets mDirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileLoyaltyBinding extends LoyaltyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // consentLayout is a FrameLayout in slot 1; the other containers, contentLayout and
        // linksLayout, are LinearLayouts.
        sViewsWithIds.put(com.quavebex.dominos.R.id.consentLayout, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.contentLayout, 2);
        // The three MaterialButtons sit in slots 3 to 5 in the order meter, info, referring, and
        // that order must match the casts in the private constructor.
        sViewsWithIds.put(com.quavebex.dominos.R.id.meterButton, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.infoButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.referringButton, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.linksLayout, 6);
        // faqText and termsText take slots 7 and 8 and are cast to MaterialTextView.
        sViewsWithIds.put(com.quavebex.dominos.R.id.faqText, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.termsText, 8);
    }

    private long mDirtyFlags = -1;

    public FragmentProfileLoyaltyBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentProfileLoyaltyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 until the scheduled executeBindings sets it to 0.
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
            // The initial -1 also counts as pending, so this is true from field initialisation
            // until the first pass.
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
        return false;
    }
}
