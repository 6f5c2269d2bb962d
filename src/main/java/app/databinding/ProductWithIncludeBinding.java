/*
 * Binds a product item layout with an included content_product layout to the fields of
 * ProductItemBinding. mapBindings fills eight slots: the root layout in slot 0, the inner layout
 * in slot 1, the included binding in slot 2 and five mapped views in slots 3 to 7. The included
 * binding is linked as a contained child. invalidateAll, hasPendingBindings and executeBindings
 * act on the local dirty word and then forward to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ProductWithIncludeBinding extends ProductItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        // The include lives inside the view in slot 1, and its binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"content_product"},
            new int[] {2},
            new int[] {com.quavebex.dominos.R.layout.content_product});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297317, 3);
        sViewsWithIds.put(2131297454, 4);
        sViewsWithIds.put(2131296852, 5);
        sViewsWithIds.put(2131296487, 6);
        sViewsWithIds.put(2131296950, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public ProductWithIncludeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductWithIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5, 7, 2, 3 and 4 feed the base parameters in order, so slot 6 becomes
        // actionButton and slot 4 becomes cardView.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            , (app.databinding.ContentProductBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // productLayout is the base field holding slot 2, so this links the same object that
        // invalidateAll and executeBindings forward to.
        setContainedBinding(this.productLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, matching the local field count of 1 passed to the base.
                mDirtyFlags = 0x2L;
        }
        productLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(productLayout);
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
