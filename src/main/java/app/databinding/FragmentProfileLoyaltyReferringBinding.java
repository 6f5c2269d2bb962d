/*
 * Binds the referral screen into ReferralBinding: a NestedScrollView, five MaterialTextViews from
 * referralCodeText to referralInfoText, and a share button. mapBindings builds an eight-slot array
 * from sViewsWithIds. The private constructor hands slots 1 to 7 to the base class, then tags the
 * root and marks the binding dirty. As the layout has no variables, executeBindings only resets
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileLoyaltyReferringBinding extends ReferralBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.scrollView, 1);
        // The five texts take slots 2 to 6 in the order listed; the constructor casts them to
        // MaterialTextView in that same order.
        sViewsWithIds.put(com.quavebex.dominos.R.id.referralCodeText, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.activePointsText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.friendsText, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.pointsInfoText, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.referralInfoText, 6);
        // shareButton takes slot 7, the last one, and is cast to MaterialButton.
        sViewsWithIds.put(com.quavebex.dominos.R.id.shareButton, 7);
    }

    private long mDirtyFlags = -1;

    public FragmentProfileLoyaltyReferringBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentProfileLoyaltyReferringBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, mDirtyFlags stays at 1.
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flag at 1.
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
        // The value is discarded and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle and false is
        // returned.
        return false;
    }
}
