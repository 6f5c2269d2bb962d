package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.R;

/**
 * Concrete CheckoutCardBinding over a 2-slot array: slot 0 is the root card and slot 1 is the
 * included content. No other view has an id, so sViewsWithIds is null.
 */
public class CheckoutBinding extends CheckoutCardBinding  {

    private static final androidx.databinding.g_2.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.g_2.i_2(2);
        // The 1 here must match bindings[1], the slot cast to CheckoutContentBinding.
        sIncludes.a(0, 
            new String[] {"content_product_checkout"},
            new int[] {1},
            new int[] {R.layout.content_product_checkout});
        sViewsWithIds = null;
    }
    // dirty flags; every bit is set until q() runs
    private long dirtyFlags = -1L;
    private final com.google.android.material.card.MaterialCardView cardView;

    public CheckoutBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.g_2.t(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckoutBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.CheckoutContentBinding) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // checkoutInclude was assigned by the super constructor, so it is already set here.
        this.x(this.checkoutInclude);
        this.y(root);
        this.q();
    }

    @Override
    protected void g() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // The include is handed on after this binding's flags are cleared, outside the lock.
        androidx.databinding.g_2.i(checkoutInclude);
    }

    @Override
    public boolean o() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock. Pending work in the included binding counts as pending
        // here.
        if (checkoutInclude.o()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        synchronized(this) {
            // Only bit 1 (value 2) is set, as in the other bindings that have an include.
            dirtyFlags = 2L;
        }
        this.checkoutInclude.q();
        w();
    }
}
