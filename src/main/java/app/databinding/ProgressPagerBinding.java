/*
 * Binds a layout whose slot 0 is a NestedScrollView and slot 1 a ConstraintLayout, with a
 * layout_progress include in slot 2, and passes nineteen references to HomeScreenBinding. The
 * public constructor passes 20 and the two static tables to g_2.t. The private constructor casts
 * the returned slots, calls x with headerContent, clears two view tags, calls y with the root and
 * ends with q(). q() sets dirtyFlags to 2 and calls headerContent.q() and then w(). g() resets the
 * flags and hands headerContent to g_2.i, and o() reports pending work from either this binding or
 * headerContent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavebex.dominos.R;

public class ProgressPagerBinding extends HomeScreenBinding  {

    private static final androidx.databinding.g_2.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // It is built with 20, the same number the public constructor passes to g_2.t.
        sIncludes = new androidx.databinding.g_2.i_2(20);
        // The entry names layout_progress with index 2, and slot 2 is the one the private
        // constructor casts to ProgressLayoutBinding.
        sIncludes.a(1, 
            new String[] {"layout_progress"},
            new int[] {2},
            new int[] {R.layout.layout_progress});
        // The ids map to slots 3 through 19. Slots 0, 1 and 2 hold the scroll view, the
        // ConstraintLayout and the include, so they are not listed here.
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
    // dirty flags; every bit is set until q() runs
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ProgressPagerBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.g_2.t(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProgressPagerBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Casts follow HomeScreenBinding's parameter order, not slot order. Slot 8, from
        // R.id.fragment, is cast to ViewPager2 and passed second, and slot 0 goes in as the
        // NestedScrollView.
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
        this.x(this.headerContent);
        // rootLayout comes from slot 1, not slot 0, because slot 0 is the scroll view passed to
        // the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.y(root);
        // q() runs last, after rootLayout and the other final fields have been assigned.
        this.q();
    }

    @Override
    protected void g() {
        synchronized(this) {
            // Resetting to 0 clears this binding's part of o(); headerContent can still report
            // pending work of its own.
            dirtyFlags = 0L;
        }
        androidx.databinding.g_2.i(headerContent);
    }

    @Override
    public boolean o() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in headerContent counts as pending here, so o() stays true until both are
        // clear.
        if (headerContent.o()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        synchronized(this) {
            // The value 2 replaces the initial -1, and any nonzero value makes o() return true.
            dirtyFlags = 2L;
        }
        // The same call goes to headerContent before w() is invoked.
        this.headerContent.q();
        w();
    }
}
