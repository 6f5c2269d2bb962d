/*
 * Binds the checkout dialog fragment layout to CheckoutFragmentBinding. The layout nests six
 * included section layouts inside a container view and adds a total text and two buttons.
 * mapBindings fills eleven slots from the static tables, and the constructor casts the includes
 * and views into the parent. includes() gathers the six nested bindings, so that linking,
 * invalidation, pending checks and rebind passes treat them as a group alongside this binding's
 * own dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCheckoutDialogBinding extends CheckoutFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The six includes sit inside the view at slot 1 and land at slots 2 to 7 in the listed
        // order; slot 1 itself has no entry in the id table.
        sIncludes.setIncludes(1, new String[] {"content_checkout_basket", "content_checkout_coupons", "content_tip", "content_checkout_donation",
                "content_checkout_invoice", "content_checkout_payment_options"}, new int[] {2, 3, 4, 5, 6, 7},
                new int[] {com.quavebex.dominos.R.layout.content_checkout_basket, com.quavebex.dominos.R.layout.content_checkout_coupons,
                        com.quavebex.dominos.R.layout.content_tip, com.quavebex.dominos.R.layout.content_checkout_donation,
                        com.quavebex.dominos.R.layout.content_checkout_invoice, com.quavebex.dominos.R.layout.content_checkout_payment_options});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.totalText, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.userInfoButton, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.completeButton, 10);
    }

    private long mDirtyFlags = -1;

    public FragmentCheckoutDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the container at 1, the includes at 2 to 7, and the three
        // id-mapped views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ContentCheckoutBasketBinding) bindings[2], (CouponBinding) bindings[3], (ContentTipBinding) bindings[4]
                , (ContentCheckoutDonationBinding) bindings[5], (SwitchListBinding) bindings[6], (CardListItemBinding) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[10]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Each included binding is linked to this one, so its rebind requests are routed here.
        for (ViewDataBinding include : includes()) setContainedBinding(include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        for (ViewDataBinding include : includes()) include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any included binding is pending; otherwise it returns false.
        for (ViewDataBinding include : includes()) if (include.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs every included binding's pass after this binding's flag is cleared, so an
        // invalidation during the pass leaves the flag set again.
        for (ViewDataBinding include : includes()) executeBindingsOn(include);
    }

    private ViewDataBinding[] includes() {
        // Builds a new six-element array on each call, always in the same order; callers only
        // iterate over it.
        return new ViewDataBinding[] {productList, couponSection, tipSection, donationSection, invoiceSection, paymentSection};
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
