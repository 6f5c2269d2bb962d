/*
 * Concrete binding for the form layout. mapBindings collects 29 slots: the root ConstraintLayout
 * in slot 0, an included progress layout bound as a child ProgressLayoutBinding in slot 1, and the
 * listed views in slots 2 to 28. The constructor fills the inherited fields, adopts the child
 * binding and exposes the child's root view through progressBarLinearLayout. From then on the
 * dirty flag and the child move together: invalidateAll marks both, hasPendingBindings checks
 * both, and executeBindings clears the flag and then runs the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class DetailFormBindingImpl extends DetailFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    /**
     * Kept privately; the base class only sees the include's root view, through
     * progressBarLinearLayout.
     */
    private final ProgressLayoutBinding progressInclude;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        sIncludes = includedLayouts;
        // The view at index 0 holds one include, layout_progress, which becomes slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_progress"}, new int[]{1}, new int[]{2131493040});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296782, 2);
        sViewsWithIds.put(2131296827, 3);
        sViewsWithIds.put(2131296405, 4);
        sViewsWithIds.put(2131296406, 5);
        sViewsWithIds.put(2131297505, 6);
        sViewsWithIds.put(2131296858, 7);
        sViewsWithIds.put(2131296854, 8);
        sViewsWithIds.put(2131297101, 9);
        sViewsWithIds.put(2131297420, 10);
        sViewsWithIds.put(2131297423, 11);
        sViewsWithIds.put(2131296806, 12);
        sViewsWithIds.put(2131296974, 13);
        sViewsWithIds.put(2131297492, 14);
        sViewsWithIds.put(2131297490, 15);
        sViewsWithIds.put(2131297491, 16);
        sViewsWithIds.put(2131297496, 17);
        sViewsWithIds.put(2131297488, 18);
        sViewsWithIds.put(2131296579, 19);
        sViewsWithIds.put(2131297693, 20);
        sViewsWithIds.put(2131297692, 21);
        sViewsWithIds.put(2131297183, 22);
        sViewsWithIds.put(2131297182, 23);
        sViewsWithIds.put(2131296760, 24);
        sViewsWithIds.put(2131297467, 25);
        sViewsWithIds.put(2131297590, 26);
        sViewsWithIds.put(2131297474, 27);
        sViewsWithIds.put(2131297471, 28);
    }

    public DetailFormBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 29, sIncludes, sViewsWithIds));
    }

    private DetailFormBindingImpl(DataBindingComponent bindingComponent, View v, Object[] objectArr) {
        // guidelineEnd and guidelineBottom are passed null, so those inherited fields are always
        // null for this binding. Slot 0, the root, becomes contentLayout rather than a separate
        // field. Ids and slots pair up only through this argument list, so moving an id in the
        // table needs a matching edit here.
        super(bindingComponent, v, 0, (MaterialButton) objectArr[4], (AppCompatImageButton) objectArr[5], (MaterialTextView) objectArr[19], (MaterialTextView) objectArr[24], (Guideline) objectArr[2], (Guideline) null, (Guideline) objectArr[12], (Guideline) null, (Guideline) objectArr[3], (MaterialButton) objectArr[8], (MaterialTextView) objectArr[7], (AppCompatImageView) objectArr[13], (FragmentContainerView) objectArr[9], (ConstraintLayout) objectArr[0], (TextInputEditText) objectArr[23], (TextInputLayout) objectArr[22], (ConstraintLayout) objectArr[10], (NestedScrollView) objectArr[11], (MaterialButton) objectArr[25], (MaterialTextView) objectArr[28], (MaterialTextView) objectArr[27], (MaterialButton) objectArr[18], (MaterialButton) objectArr[15], (MaterialButton) objectArr[16], (MaterialTextView) objectArr[14], (MaterialButton) objectArr[17], (AppCompatSpinner) objectArr[6], (MaterialTextView) objectArr[26], (TextInputEditText) objectArr[21], (TextInputLayout) objectArr[20]);
        this.progressInclude = (ProgressLayoutBinding) objectArr[1];
        setContainedBinding(this.progressInclude);
        // Must run after the include is read from slot 1; before this line progressBarLinearLayout
        // is null.
        this.progressBarLinearLayout = this.progressInclude.getRoot();
        // The root is the contentLayout field here, so its tag is cleared through that field.
        this.contentLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated first, so its own pending work runs when executeBindings calls
        // executeBindingsOn.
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
        // Read after the lock is released; the child tracks its own pending state.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing, so setVariable never changes the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
