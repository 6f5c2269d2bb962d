/*
 * Concrete binding for the home screen layout, which embeds the progress layout through an
 * include. Eighteen ids map to slots 1 to 18 and the included binding gets slot 19, so mapBindings
 * fills a 20-element array. The constructor passes the included binding first and then the views
 * in slot order, and it links headerContent as a child so the rebind methods also reach it. No
 * expressions are bound, so each pass only clears the flag and runs the child's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeScreenBindingImpl extends HomeScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 20, like the bindings array. setIncludes places the layout_progress include, found
        // under the root at slot 0, into slot 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"layout_progress"}, new int[] {19}, new int[] {com.quavebex.dominos.R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.pager, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.backButton, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.logoView, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.menuButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.bannerImage, 5);
        // Slots 6 to 10 hold ConstraintLayout Guideline views.
        sViewsWithIds.put(com.quavebex.dominos.R.id.topGuideline, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.startGuideline, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.endGuideline, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.bottomGuideline, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.centerGuideline, 10);
        sViewsWithIds.put(com.quavebex.dominos.R.id.scrollView, 11);
        sViewsWithIds.put(com.quavebex.dominos.R.id.primaryButton, 12);
        sViewsWithIds.put(com.quavebex.dominos.R.id.secondaryButton, 13);
        sViewsWithIds.put(com.quavebex.dominos.R.id.promoCard, 14);
        sViewsWithIds.put(com.quavebex.dominos.R.id.promoText, 15);
        sViewsWithIds.put(com.quavebex.dominos.R.id.tertiaryButton, 16);
        sViewsWithIds.put(com.quavebex.dominos.R.id.infoCard, 17);
        sViewsWithIds.put(com.quavebex.dominos.R.id.infoText, 18);
    }

    private long mDirtyFlags = -1;

    public HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the highest slot, 19 for the include, plus one for a zero-based array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the one include. The included binding from
        // slot 19 comes before slot 1 in the argument list.
        super(bindingComponent, root, 1
                , (ProgressLayoutBinding) bindings[19]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // Makes headerContent send its rebind requests through this binding, so both update in the
        // same pass.
        setContainedBinding(this.headerContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // 0.
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the flag is cleared and outside the lock, so the child's binding code does
        // not run while this object is locked.
        executeBindingsOn(headerContent);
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
