/*
 * Binds the list_item_upsell_checkout layout to a product image and a product name text view.
 * inflate obtains it from the library, while the public constructor finds both views by id, clears
 * and then sets the root's binding tag, and invalidates itself. hasPendingBindings reads a dirty
 * flag under the object's lock, and executeBindings only clears it since no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ListItemUpsellCheckoutBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView productImage;
    public final com.google.android.material.textview.MaterialTextView productName;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // productImage and productName take slots 1 and 2 behind the root, giving the 3 slots the
        // constructor requests.
        sViewsWithIds.put(com.quavebex.dominos.R.id.productImage, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.productName, 2);
    }

    /**
     * Nonzero means pending; -1 marks every bit at first.
     */
    private long mDirtyFlags = -1;

    public static ListItemUpsellCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemUpsellCheckoutBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_upsell_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ListItemUpsellCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemUpsellCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A missing id leaves the field null; a view of another type throws ClassCastException.
        this.productImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.productName = (com.google.android.material.textview.MaterialTextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so the view can be mapped back to it.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
