/*
 * Binds the landing screen: a pager, buttons, summary and detail panels, six guidelines, and a
 * MotionLayout with item cards, footer rows and three cards, plus three included child bindings.
 * mapBindings fills a 31-slot array once. Slots 1 to 27 come from the id table and slots 28 to 30
 * from includes, one under the root and two under the MotionLayout. The constructor passes these
 * to MainScreenBinding in its parameter order, which does not follow slot order. invalidateAll,
 * hasPendingBindings and executeBindings handle this binding's single dirty flag, then each child
 * in the fixed order headerBinding, detailBinding, bottomBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLandingBinding extends MainScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 31 slots: slot 0 is the root, slots 1 to 27 are id-mapped views and slots 28 to 30 are
        // included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The progress layout is included directly under the root, slot 0, and its binding lands
        // in slot 28.
        sIncludes.setIncludes(0, new String[] {"layout_progress"}, new int[] {28}, new int[] {com.quavebex.dominos.R.layout.layout_progress});
        // Slot 16, the MotionLayout, holds two includes of the same address layout. Their bindings
        // go to slots 29 and 30, so the two entries differ only by slot.
        sIncludes.setIncludes(16, new String[] {"layout_landing_address", "layout_landing_address"}, new int[] {29, 30}, new int[] {com.quavebex.dominos.R.layout.layout_landing_address, com.quavebex.dominos.R.layout.layout_landing_address});
        sViewsWithIds = new SparseIntArray();
        // Every id here maps to a distinct slot from 1 to 27, guidelines included (slots 10 to
        // 15), so each gets its own typed field.
        sViewsWithIds.put(com.quavebex.dominos.R.id.backImage, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.pager, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addButton, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.closeButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.summaryLayout, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.summaryCard, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.confirmButton, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.summaryText, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.detailLayout, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.guidelineTop, 10);
        sViewsWithIds.put(com.quavebex.dominos.R.id.guidelineBottom, 11);
        sViewsWithIds.put(com.quavebex.dominos.R.id.guidelineStart, 12);
        sViewsWithIds.put(com.quavebex.dominos.R.id.guidelineEnd, 13);
        sViewsWithIds.put(com.quavebex.dominos.R.id.guidelineMiddle, 14);
        sViewsWithIds.put(com.quavebex.dominos.R.id.guidelineInner, 15);
        sViewsWithIds.put(com.quavebex.dominos.R.id.motionLayout, 16);
        sViewsWithIds.put(com.quavebex.dominos.R.id.itemCard, 17);
        sViewsWithIds.put(com.quavebex.dominos.R.id.itemLayout, 18);
        sViewsWithIds.put(com.quavebex.dominos.R.id.itemText, 19);
        sViewsWithIds.put(com.quavebex.dominos.R.id.itemButton, 20);
        sViewsWithIds.put(com.quavebex.dominos.R.id.footerLayout, 21);
        sViewsWithIds.put(com.quavebex.dominos.R.id.footerButton, 22);
        sViewsWithIds.put(com.quavebex.dominos.R.id.footerText, 23);
        sViewsWithIds.put(com.quavebex.dominos.R.id.bottomLayout, 24);
        sViewsWithIds.put(com.quavebex.dominos.R.id.cardOne, 25);
        sViewsWithIds.put(com.quavebex.dominos.R.id.cardTwo, 26);
        sViewsWithIds.put(com.quavebex.dominos.R.id.cardThree, 27);
    }

    /**
     * -1 sets every bit, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentLandingBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the full 31-slot array in one tree walk before any cast happens.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count. Slot 28 is the second argument, and slots 29 and 30 sit
        // among the plain views (11th and 27th), so adding a view means editing both the id table
        // and this argument list.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (ProgressLayoutBinding) bindings[28]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (ToolbarBindingBase) bindings[29]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[16]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (com.google.android.material.textview.MaterialTextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (ToolbarBindingBase) bindings[30]
                , (com.google.android.material.card.MaterialCardView) bindings[25]
                , (com.google.android.material.card.MaterialCardView) bindings[26]
                , (com.google.android.material.card.MaterialCardView) bindings[27]);
        ((View) bindings[0]).setTag(null);
        // Links each child to this binding so its rebind requests come here. These calls read
        // fields that super has just set, so they must follow it.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.detailBinding);
        setContainedBinding(this.bottomBinding);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Called last so the three children are already linked when they are invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock makes this write visible to hasPendingBindings on another thread.
            mDirtyFlags = 1;
        }
        // Each child is marked dirty too, so one call refreshes the whole screen.
        headerBinding.invalidateAll();
        detailBinding.invalidateAll();
        bottomBinding.invalidateAll();
        // Schedules the pass; nothing is bound synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first dirty child, and this binding reports pending even when its
        // own flag is 0.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so an invalidation raised during their pass is not
            // lost.
            mDirtyFlags = 0;
        }
        // Children execute in the fixed order headerBinding, detailBinding, bottomBinding.
        executeBindingsOn(headerBinding);
        executeBindingsOn(detailBinding);
        executeBindingsOn(bottomBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so no value set here reaches the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reacts to a field change and always returns false, even though the superclass is
        // given a local field count of 3.
        return false;
    }
}
