/*
 * Concrete list binding. mapBindings collects fifteen slots: the root in slot 0, the included
 * progress layout as a child ProgressLayoutBinding in slot 1, and the listed views in slots 2 to
 * 14. The constructor fills the inherited fields, keeps the root separately, then ties the child
 * to this binding. From then on invalidateAll marks both, hasPendingBindings checks both, and
 * executeBindings clears the flag and then runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ProgressListBindingImpl extends ProgressListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 15, sIncludes, sViewsWithIds));
    }

    private ProgressListBindingImpl(DataBindingComponent bindingComponent, View v, Object[] objectArr) {
        // guidelineBottom and guidelineEnd are passed null, so they are always null for this
        // binding. The root is slot 0, and contentLayout is a different view, from slot 7. The
        // third argument, 1, is the observed local field count.
        super(bindingComponent, v, 1, (MaterialTextView) objectArr[10], (MaterialButton) objectArr[14], (RecyclerView) objectArr[13], (AppCompatImageView) objectArr[11], (AppCompatImageView) objectArr[9], (Guideline) objectArr[2], (Guideline) null, (Guideline) objectArr[3], (Guideline) null, (Guideline) objectArr[4], (MaterialButton) objectArr[6], (MaterialTextView) objectArr[5], (ProgressLayoutBinding) objectArr[1], (ConstraintLayout) objectArr[7], (MaterialTextView) objectArr[8], (ScrollView) objectArr[12]);
        this.rootLayout = (ConstraintLayout) objectArr[0];
        this.rootLayout.setTag(null);
        // Uses the inherited progressInclude, which the super call has just set from slot 1, so
        // this line must come after super.
        setContainedBinding(this.progressInclude);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is only compared with zero, so 2 marks pending work just as 1 would.
            this.mDirtyFlags = 2;
        }
        this.progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Read after the lock is released; the child keeps its own pending state.
        if (this.progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.progressInclude);
    }

    static {
        // This block sits below the methods but still runs before any instance exists, because
        // class initialization completes before a constructor runs. One include, layout_progress,
        // hangs off index 0 and becomes slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_progress"}, new int[]{1}, new int[]{2131493040});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296782, 2);
        sViewsWithIds.put(2131296806, 3);
        sViewsWithIds.put(2131296827, 4);
        sViewsWithIds.put(2131296858, 5);
        sViewsWithIds.put(2131296854, 6);
        sViewsWithIds.put(2131297112, 7);
        sViewsWithIds.put(2131297113, 8);
        sViewsWithIds.put(2131296696, 9);
        sViewsWithIds.put(2131296351, 10);
        sViewsWithIds.put(2131296388, 11);
        sViewsWithIds.put(2131297423, 12);
        sViewsWithIds.put(2131296368, 13);
        sViewsWithIds.put(2131296357, 14);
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
