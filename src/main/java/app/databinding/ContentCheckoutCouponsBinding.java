/*
 * Concrete coupon-section binding. It finds a card, a switch and a list by id and hands them to
 * CouponBinding's constructor in that order. It declares no variables, so after construction its
 * only work is tracking the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentCheckoutCouponsBinding extends CouponBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card, switch and list take slots 1 to 3, matching the casts and the argument order
        // in the constructor below.
        sViewsWithIds.put(com.quavebex.dominos.R.id.couponsCard, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.couponsSwitch, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.couponList, 3);
    }

    private long mDirtyFlags = -1;

    public ContentCheckoutCouponsBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentCheckoutCouponsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match CouponBinding's parameter list, and each cast fails if the
        // view with that id has another type.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; hasPendingBindings stays true until
        // executeBindings runs.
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
        // There is nothing to bind, so any variable id is accepted and its value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
