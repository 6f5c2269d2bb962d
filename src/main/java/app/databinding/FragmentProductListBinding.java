/*
 * Binds a layout with two RecyclerViews and two included pizza_selection layouts, each with its
 * own PizzaSelectionBinding. mapBindings fills five slots: the root in 0, productsList and
 * comboList in 1 and 2, and the two included bindings in 3 and 4, which the superclass holds as
 * myPizza and halfAndHalf. Invalidation, pending checks and binding passes are forwarded to both
 * children in the same order, myPizza first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProductListBinding extends FragmentComboGroupsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit directly under the root (slot 0) and reuse the same layout, so the
        // layout name appears twice, paired in order with slots 3 and 4.
        sIncludes.setIncludes(0, new String[] {"pizza_selection", "pizza_selection"}, new int[] {3, 4}, new int[] {com.quavebex.dominos.R.layout.pizza_selection, com.quavebex.dominos.R.layout.pizza_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.productsList, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.comboList, 2);
    }

    private long mDirtyFlags = -1;

    public FragmentProductListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (PizzaSelectionBinding) bindings[3]
                , (PizzaSelectionBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.myPizza);
        setContainedBinding(this.halfAndHalf);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        myPizza.invalidateAll();
        halfAndHalf.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child is; the checks stop at the first true, so
        // halfAndHalf isn't asked when myPizza is already pending.
        if (myPizza.hasPendingBindings()) {
            return true;
        }
        if (halfAndHalf.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(myPizza);
        executeBindingsOn(halfAndHalf);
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
