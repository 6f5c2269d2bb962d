/*
 * Binds the menu screen, whose layout includes the basket button layout as a nested
 * ViewBasketBtnBinding. mapBindings fills twelve slots: the root in 0, nine id-mapped views in 1
 * to 9, the included binding in 10 and its containing ConstraintLayout in 11. The nested binding
 * is registered with setContainedBinding. invalidateAll, hasPendingBindings and executeBindings
 * each forward to it, so the menu counts as pending while either its own flag or the basket's is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMenuBinding extends MenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the view in slot 11, and the binding for the layout named
        // view_basket_btn is stored in slot 10; 12 is the total slot count.
        sIncludes.setIncludes(11, new String[] {"view_basket_btn"}, new int[] {10}, new int[] {com.quavebex.dominos.R.layout.view_basket_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.tabLayout, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.filterButton, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.filterIndicator, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.viewPager, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.searchLayout, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.floatingFilterButton, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.messageLayout, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.messageText, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.closeMessageButton, 9);
    }

    private long mDirtyFlags = -1;

    public FragmentMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.view.View) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (ViewBasketBtnBinding) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Registers the basket binding as a child so its rebind requests are routed through this
        // binding; it follows super because the field is only set there.
        setContainedBinding(this.basketLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidates the child before requesting a rebind, so the coming pass finds the basket
        // dirty too.
        basketLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (basketLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the basket binding's pending work in the same pass, after this binding's own flag
        // is cleared.
        executeBindingsOn(basketLayout);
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
