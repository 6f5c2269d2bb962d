/*
 * Binds the product checkout content layout to CheckoutContentBinding's view fields. The static
 * tables tell mapBindings which slot each view with an id and the one included quantity layout
 * land in, and the private constructor casts those slots into the parent's fields. The dirty-flag
 * methods keep this binding and the included QuantityControlsBinding in step: invalidation marks
 * both, and a rebind pass clears this binding's flag and then runs the included one. No variables
 * or observed fields are bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentProductCheckoutBinding extends CheckoutContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view_quantity include sits directly under the root view (slot 0) and is stored at
        // slot 9, which the constructor casts to QuantityControlsBinding.
        sIncludes.setIncludes(0, new String[] {"view_quantity"}, new int[] {9}, new int[] {com.quavebex.dominos.R.layout.view_quantity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.image, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.imageHalf, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.partyCutCheckbox, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.title, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.description, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.doughDescription, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.oldPrice, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.price, 8);
    }

    /**
     * Starts at -1, with all 64 bits set, so the binding counts as dirty before anything runs;
     * every access holds the instance lock.
     */
    private long mDirtyFlags = -1;

    public ContentProductCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the eight id-mapped views at 1 to 8, and the include at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ContentProductCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (QuantityControlsBinding) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Makes the included binding's rebind requests go through this binding rather than being
        // scheduled separately.
        setContainedBinding(this.quantityControls);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The included binding is reset too, because its views only update when this binding's
        // pass reaches executeBindingsOn.
        quantityControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quantityControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(quantityControls);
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
