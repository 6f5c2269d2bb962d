/*
 * Binds a profile detail layout that includes a progress layout, filling the fields of
 * DetailFormBinding and keeping the included binding in step with this one. mapBindings builds a
 * 29-slot array: slot 0 is the root, slot 1 is the included progress binding, and slots 2 to 28
 * come from the id map. The constructor registers the include as a contained binding and clears
 * the content layout's tag. invalidateAll, hasPendingBindings and executeBindings each forward to
 * the include, so the two are dirtied, queried and executed together.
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

public class ProfileDetailBinding extends DetailFormBinding {

    /**
     * Its size of 29 must match the array size passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(29);

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Declares that the view at index 0 holds one include named layout_progress, whose binding
        // goes into slot 1 and is inflated from the given layout resource. Because slot 1 is
        // taken, the id map starts at 2.
        INCLUDES.setIncludes(0, new String[]{"layout_progress"}, new int[]{1}, new int[]{2131493040});
        // View ids mapped to their index in the bindings array
        VIEW_ID_MAP.put(2131296786, 2);
        VIEW_ID_MAP.put(2131296824, 3);
        VIEW_ID_MAP.put(2131296405, 4);
        VIEW_ID_MAP.put(2131296406, 5);
        VIEW_ID_MAP.put(2131297505, 6);
        VIEW_ID_MAP.put(2131296858, 7);
        VIEW_ID_MAP.put(2131296854, 8);
        VIEW_ID_MAP.put(2131297101, 9);
        VIEW_ID_MAP.put(2131297420, 10);
        VIEW_ID_MAP.put(2131297423, 11);
        VIEW_ID_MAP.put(2131296806, 12);
        VIEW_ID_MAP.put(2131296974, 13);
        VIEW_ID_MAP.put(2131297492, 14);
        VIEW_ID_MAP.put(2131297490, 15);
        VIEW_ID_MAP.put(2131297491, 16);
        VIEW_ID_MAP.put(2131297496, 17);
        VIEW_ID_MAP.put(2131297488, 18);
        VIEW_ID_MAP.put(2131296579, 19);
        VIEW_ID_MAP.put(2131297693, 20);
        VIEW_ID_MAP.put(2131297692, 21);
        VIEW_ID_MAP.put(2131297183, 22);
        VIEW_ID_MAP.put(2131297182, 23);
        VIEW_ID_MAP.put(2131296760, 24);
        VIEW_ID_MAP.put(2131297467, 25);
        VIEW_ID_MAP.put(2131297590, 26);
        VIEW_ID_MAP.put(2131297474, 27);
        VIEW_ID_MAP.put(2131297471, 28);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * Binding of the included progress layout, taken from slot 1.
     */
    private final ProgressLayoutBinding progressInclude;

    public ProfileDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 29 is the root, the include and the 27 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_ID_MAP));
    }

    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two arguments are passed as null, so no view from this layout fills those slots.
        // bindings[0], the root, goes in as a ConstraintLayout, and each cast fails with
        // ClassCastException if the view type at that index differs.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[4],
                (AppCompatImageButton) bindings[5],
                (MaterialTextView) bindings[19],
                (MaterialTextView) bindings[24],
                null,
                (Guideline) bindings[2],
                (Guideline) bindings[12],
                (Guideline) bindings[3],
                null,
                (MaterialButton) bindings[8],
                (MaterialTextView) bindings[7],
                (AppCompatImageView) bindings[13],
                (FragmentContainerView) bindings[9],
                (ConstraintLayout) bindings[0],
                (TextInputEditText) bindings[23],
                (TextInputLayout) bindings[22],
                (ConstraintLayout) bindings[10],
                (NestedScrollView) bindings[11],
                (MaterialButton) bindings[25],
                (MaterialTextView) bindings[28],
                (MaterialTextView) bindings[27],
                (MaterialButton) bindings[18],
                (MaterialButton) bindings[15],
                (MaterialButton) bindings[16],
                (MaterialTextView) bindings[14],
                (MaterialButton) bindings[17],
                (AppCompatSpinner) bindings[6],
                (MaterialTextView) bindings[26],
                (TextInputEditText) bindings[21],
                (TextInputLayout) bindings[20]);
        // Must be assigned before the constructor's final invalidateAll, which calls
        // progressInclude.invalidateAll and would throw NullPointerException on a null field.
        this.progressInclude = (ProgressLayoutBinding) bindings[1];
        // Links the include to this binding, so the include's rebind requests are routed through
        // this one.
        setContainedBinding(this.progressInclude);
        // Stores the include's root view in progressBarLinearLayout.
        this.progressBarLinearLayout = this.progressInclude.getRoot();
        // Clears the tag that mapBindings used to find contentLayout before setRootTag ties this
        // binding to the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings right after this binding's, so one call on this
        // binding also updates the progress layout.
        ViewDataBinding.executeBindingsOn(progressInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flag is
        // 0.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Dirties the include as well, so the next executeBindings refreshes both.
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
