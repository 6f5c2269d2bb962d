/*
 * Binds the loyalty-meter screen into LoyaltyMeterBinding: a coupon count, a pie container, points
 * value and label texts, three tier texts, and an included content_loyalty_meter layout.
 * mapBindings fills nine slots, with the include going to slot 8 as a child
 * ContentLoyaltyMeterBinding. The constructor attaches that child. invalidateAll,
 * hasPendingBindings and executeBindings each handle their own flag and then pass through to the
 * child, so one pass binds both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileLoyaltyMeterBinding extends LoyaltyMeterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the nine slots so it can be indexed by parent slot; only slot 0 has an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Under the root, slot 0, content_loyalty_meter is bound into slot 8, which the
        // constructor casts to ContentLoyaltyMeterBinding and the base class holds as content.
        sIncludes.setIncludes(0, new String[] {"content_loyalty_meter"}, new int[] {8}, new int[] {com.quavebex.dominos.R.layout.content_loyalty_meter});
        sViewsWithIds = new SparseIntArray();
        // couponCount through thirdTierText take slots 1 to 7; every one but pieContainer, a
        // FrameLayout, is cast to MaterialTextView.
        sViewsWithIds.put(com.quavebex.dominos.R.id.couponCount, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.pieContainer, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.pointsValue, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.pointsLabel, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.firstTierText, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.secondTierText, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.thirdTierText, 7);
    }

    private long mDirtyFlags = -1;

    public FragmentProfileLoyaltyMeterBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, seven ids at 1 to 7, and the include at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentProfileLoyaltyMeterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, matching the single included binding.
        super(bindingComponent, root, 1
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (ContentLoyaltyMeterBinding) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Makes content a child of this binding, so rebinds it requests are scheduled through this
        // one.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidated before requestRebind so the scheduled pass rebinds the child as well.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the child is dirty, even if this binding's own flag is 0.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings after this binding's flag is cleared, within the same pass.
        executeBindingsOn(content);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
