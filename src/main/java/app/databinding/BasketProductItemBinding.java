/*
 * Binds a basket product item layout whose inner layout includes a content_product layout with its
 * own binding. The private constructor receives the included binding in slot 2 and links it as a
 * contained child. Each lifecycle method forwards to that child: invalidateAll invalidates it,
 * hasPendingBindings checks it after the local flags, and executeBindings runs it after clearing
 * the local flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BasketProductItemBinding extends BasketProductItemBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // The include sits inside the view in slot 1 and its binding goes to slot 2; with the root
        // in slot 0 and three mapped views in slots 3 to 5, six slots are needed.
        sIncludes.setIncludes(1, 
            new String[] {"content_product"},
            new int[] {2},
            new int[] {com.quavebex.dominos.R.layout.content_product});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296852, 3);
        sViewsWithIds.put(2131296487, 4);
        sViewsWithIds.put(2131296950, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BasketProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BasketProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (app.databinding.ContentProductBinding) bindings[2]
            );
        // cardView is the root in slot 0, read from the field the base constructor set; its tag is
        // cleared before setRootTag so the binding tag is not wiped.
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.contentProduct);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, matching the local field count of 1 passed to the base
                // constructor; any non-zero value makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        contentProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
