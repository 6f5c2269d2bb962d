/*
 * Binds a layout with a NestedScrollView in slot 0, a ConstraintLayout in slot 1, an included
 * layout_progress binding in slot 2 and seventeen id-mapped views, handing nineteen references to
 * HomeScreenBinding. mapBindings fills a 20-slot array. The private constructor casts the slots,
 * marks headerContent as contained, clears two view tags and tags the root before invalidateAll().
 * Each flag method also reaches headerContent: invalidateAll() marks both, hasPendingBindings()
 * checks both, and executeBindings() resets this binding's flags and then runs the child's. No
 * variable is kept, so a rebind here only resets flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavebex.dominos.R;

public class ProgressPagerImplBinding extends HomeScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared on slot 1, the ConstraintLayout, and places the layout_progress
        // binding in slot 2, which the constructor casts to ProgressLayoutBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress"},
            new int[] {2},
            new int[] {R.layout.layout_progress});
        // The ids take slots 3 to 19, after the three slots used by the scroll view, the
        // ConstraintLayout and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backSpace, 3);
        sViewsWithIds.put(R.id.centerSpace, 4);
        sViewsWithIds.put(R.id.innerStartSpace, 5);
        sViewsWithIds.put(R.id.innerEndSpace, 6);
        sViewsWithIds.put(R.id.forwardSpace, 7);
        sViewsWithIds.put(R.id.fragment, 8);
        sViewsWithIds.put(R.id.forwardButton, 9);
        sViewsWithIds.put(R.id.forwardSelectedView, 10);
        sViewsWithIds.put(R.id.forwardHeaderView, 11);
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.backSelectedView, 13);
        sViewsWithIds.put(R.id.backHeaderView, 14);
        sViewsWithIds.put(R.id.add, 15);
        sViewsWithIds.put(R.id.addSelected, 16);
        sViewsWithIds.put(R.id.remove, 17);
        sViewsWithIds.put(R.id.removeSelected, 18);
        sViewsWithIds.put(R.id.removeButton, 19);
    }
    // dirty flags; every bit is set until invalidateAll() runs
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressPagerImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 20 equals the highest index, 19, plus one, and matches the IncludedLayouts size above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProgressPagerImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow HomeScreenBinding's parameter order, not slot order. R.id.fragment maps
        // to slot 8, which is cast to ViewPager2 and passed second. R.id.removeButton, slot 19, is
        // passed fifth as an image button.
        super(bindingComponent, root, 1
            , (app.databinding.ProgressLayoutBinding) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7], (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[15], (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[14], (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // This ties headerContent to this binding as its contained child before invalidateAll()
        // below reaches it.
        this.setContainedBinding(this.headerContent);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // These calls clear the binding tags that mapBindings read on these two views.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        // This stores the binding on the root view so the library can look it up from that view.
        this.setRootTag(root);
        // invalidateAll() runs last because it reaches headerContent.invalidateAll(), and every final field must already
        // be assigned.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flags go to 0 first, and then the child is bound in the same pass by
            // executeBindingsOn.
            dirtyFlags = 0L;
        }
        executeBindingsOn(headerContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts here, so this returns true until both are clear.
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This uses bit 2, not 1; any nonzero value still reads as pending in
            // hasPendingBindings().
            dirtyFlags = 2L;
        }
        // The child is invalidated along with this binding, so the next executeBindings() pass
        // runs both.
        this.headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable field change marks this binding dirty.
        return false;
    }
}
