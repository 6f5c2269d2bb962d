/*
 * Gives typed access to the views of the item_list_checkout_coupon layout: one image and three
 * text views. A static table ties each view id to a slot number; mapBindings walks the inflated
 * tree into an array of that many slots, and the private constructor casts slots 1 to 4 into final
 * fields before tagging the root and requesting the first binding pass. Only a pending-rebind flag
 * is kept as state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ItemListCheckoutCouponBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView checkboxImage;
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    public final com.google.android.material.textview.MaterialTextView expirationText;
    public final com.google.android.material.textview.MaterialTextView warningText;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the indexes the private constructor reads from the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.checkboxImage, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.descriptionText, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.expirationText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.warningText, 4);
    }

    /**
     * -1 marks everything dirty until invalidateAll narrows it to 1 and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1;

    public static ItemListCheckoutCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemListCheckoutCouponBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_checkout_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ItemListCheckoutCouponBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemListCheckoutCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkboxImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.descriptionText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.expirationText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.warningText = (com.google.android.material.textview.MaterialTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding(root) can later
        // return it.
        setRootTag(root);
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
        // Clears the flag without writing to any view, since no variables or expressions are bound
        // in this class.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
