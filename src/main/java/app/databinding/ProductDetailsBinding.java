/*
 * Binds a product details layout that contains three included layouts, each with its own binding,
 * to the fields of ProductDetailsBase. mapBindings fills fourteen slots: the root card and two
 * inner layouts in slots 0 to 2, the included bindings in slots 3 to 5 and eight mapped views in
 * slots 6 to 13. The private constructor links each included binding as a contained child.
 * invalidateAll, hasPendingBindings and executeBindings each act on the local dirty word first and
 * then on the three children in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ProductDetailsBinding extends ProductDetailsBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(14);
        // Slot 1 holds two includes whose bindings go to slots 4 and 5, while the include inside
        // slot 2 goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_add_to_basket_btn", "view_basket_unavailable"},
            new int[] {4, 5},
            new int[] {com.quavebex.dominos.R.layout.view_add_to_basket_btn, com.quavebex.dominos.R.layout.view_basket_unavailable});
        sIncludes.setIncludes(2, 
            new String[] {"content_half_and_half_details"},
            new int[] {3},
            new int[] {com.quavebex.dominos.R.layout.content_half_and_half_details});
        sViewsWithIds = new SparseIntArray();
        // Eight entries fill slots 6 to 13, after the root, the two inner layouts and the three
        // included bindings.
        sViewsWithIds.put(2131296782, 6);
        sViewsWithIds.put(2131296827, 7);
        sViewsWithIds.put(2131297398, 8);
        sViewsWithIds.put(2131296382, 9);
        sViewsWithIds.put(2131296509, 10);
        sViewsWithIds.put(2131297257, 11);
        sViewsWithIds.put(2131296501, 12);
        sViewsWithIds.put(2131296456, 13);
    }
    // views
    @NonNull
    private final com.quavebex.dominos.custom.cardview.RoundedTopMaterialCardView topCardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public ProductDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count passed to the base. Slots 4, 3 and 5 become
        // addToBasketButton, halfContent and viewBasketUnavailable, which are read back from the
        // base fields for setContainedBinding.
        super(bindingComponent, root, 3
            , (app.databinding.AddToBasketButtonBinding) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (app.databinding.ContentHalfAndHalfDetailsBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (app.databinding.ViewBasketUnavailableBinding) bindings[5]
            );
        setContainedBinding(this.addToBasketButton);
        setContainedBinding(this.halfContent);
        this.topCardView = (com.quavebex.dominos.custom.cardview.RoundedTopMaterialCardView) bindings[0];
        this.topCardView.setTag(null);
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        setContainedBinding(this.viewBasketUnavailable);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is 1 << 3, matching the three local fields; the children are invalidated
                // after the local word is set, outside the lock.
                mDirtyFlags = 0x8L;
        }
        halfContent.invalidateAll();
        addToBasketButton.invalidateAll();
        viewBasketUnavailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Local flags are checked first, then each child, so the method returns true as soon as
        // any of the four has work.
        if (halfContent.hasPendingBindings()) {
            return true;
        }
        if (addToBasketButton.hasPendingBindings()) {
            return true;
        }
        if (viewBasketUnavailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the local word, then runs the three children in the order half content,
        // add-to-basket button, unavailable view; no view of this layout itself is set.
        executeBindingsOn(halfContent);
        executeBindingsOn(addToBasketButton);
        executeBindingsOn(viewBasketUnavailable);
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
