/*
 * Binds a layout with two texts, a RecyclerView, two buttons and an included quantity layout to
 * UpSellDialogBinding. The included layout becomes a nested QuantityControlsBinding in slot 6.
 * Invalidation, pending checks and rebinding are each handled here and also forwarded to that
 * nested binding. The outer binding binds no variables itself, so its own rebind only clears its
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutUpsellCheckoutBinding extends UpSellDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root, five ids and one include. setIncludes says that inside the view
        // at index 0 the view_quantity layout is included, and its binding goes to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"view_quantity"}, new int[] {6}, new int[] {com.quavebex.dominos.R.layout.view_quantity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.titleTextView, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.descriptionTextView, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.productsRecyclerView, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.getItButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.cancelButton, 5);
    }

    private long mDirtyFlags = -1;

    public LayoutUpsellCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutUpsellCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (QuantityControlsBinding) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of the nested one, so rebinds the nested binding
        // requests are routed through this binding.
        setContainedBinding(this.quantityContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Forwards the invalidation so the nested binding is dirty too; otherwise its views would
        // not be rebound.
        quantityContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either its own flag or the nested binding is still
        // dirty.
        if (quantityContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(quantityContainer);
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
