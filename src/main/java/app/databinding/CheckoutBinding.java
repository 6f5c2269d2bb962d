/*
 * Binds a card layout that contains an included content_product_checkout layout, and passes the
 * included binding up to CheckoutCardBinding. The constructor maps two slots, marks the included
 * binding as contained, tags the root and calls invalidateAll(). Each flag method also reaches the
 * included binding, so invalidating, checking or running this binding covers the child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavebex.dominos.R;

public class CheckoutBinding extends CheckoutCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared on slot 0, the root card, and puts the content_product_checkout
        // binding in slot 1, which the constructor casts to CheckoutContentBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_product_checkout"},
            new int[] {1},
            new int[] {R.layout.content_product_checkout});
        sViewsWithIds = null;
    }
    // dirty flags; every bit is set until invalidateAll() runs
    private long dirtyFlags = -1L;
    private final com.google.android.material.card.MaterialCardView cardView;

    public CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count is 2: slot 0 for the root card and slot 1 for the included binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.CheckoutContentBinding) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // productCheckoutContainer was assigned by the super constructor, so it is already set here.
        this.setContainedBinding(this.productCheckoutContainer);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // The included binding's pending work runs in the same pass, after this binding's own
        // flags are reset.
        androidx.databinding.ViewDataBinding.executeBindingsOn(productCheckoutContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so this returns true
        // until both are clear.
        if (productCheckoutContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This uses bit 2, not 1 as in the bindings without an include; any nonzero value
            // still reads as pending.
            dirtyFlags = 2L;
        }
        // The child is invalidated as well, so both bindings rebind in the next pass.
        this.productCheckoutContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable change marks this binding dirty.
        return false;
    }
}
