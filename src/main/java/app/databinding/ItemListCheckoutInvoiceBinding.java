/*
 * Maps the three child views of the item_list_checkout_invoice layout, a check box, a text view
 * and an image button, onto typed fields. inflate goes through ViewDataBinding.inflateInternal,
 * the public constructor builds a 4-slot array with mapBindings and sViewsWithIds, and the private
 * constructor pulls slots 1 to 3 out of it. A single dirty flag, guarded by the object's monitor,
 * tells hasPendingBindings whether executeBindings is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ItemListCheckoutInvoiceBinding extends ViewDataBinding {
    public final com.google.android.material.checkbox.MaterialCheckBox invoiceCheckbox;
    public final com.google.android.material.textview.MaterialTextView invoiceText;
    public final androidx.appcompat.widget.AppCompatImageButton actionButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.invoiceCheckbox, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.invoiceText, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.actionButton, 3);
    }

    private long mDirtyFlags = -1;

    public static ItemListCheckoutInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemListCheckoutInvoiceBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_checkout_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ItemListCheckoutInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root at slot 0 plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListCheckoutInvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.invoiceCheckbox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[1];
        this.invoiceText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.actionButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag has just been nulled; setRootTag then stores this binding on the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only dirty bit this class uses; any nonzero value counts as pending.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
