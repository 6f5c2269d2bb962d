/*
 * Concrete binding for the guideline form. mapBindings collects twelve views into slots by id; the
 * constructor hands eleven of them to the base class and keeps slot 0 as the root. A single dirty
 * flag records whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock. With no variables, nothing is written to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class GuidelineFormBindingImpl extends GuidelineFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 11 come from this table and slot 0 holds the root, giving the twelve slots
        // requested from mapBindings.
        sparseIntArray.put(2131296782, 1);
        sViewsWithIds.put(2131296827, 2);
        sViewsWithIds.put(2131296805, 3);
        sViewsWithIds.put(2131296806, 4);
        sViewsWithIds.put(2131296908, 5);
        sViewsWithIds.put(2131297630, 6);
        sViewsWithIds.put(2131296854, 7);
        sViewsWithIds.put(2131297200, 8);
        sViewsWithIds.put(2131297199, 9);
        sViewsWithIds.put(2131296945, 10);
        sViewsWithIds.put(2131297394, 11);
    }

    public GuidelineFormBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 12, sIncludes, sViewsWithIds));
    }

    private GuidelineFormBindingImpl(DataBindingComponent bindingComponent, View v, Object[] objectArr) {
        // Guidelines are passed as slots 1, 3, 4, 2 into start, end, top and bottom. Buttons are
        // passed as slots 7, 5, 10, 11 into close, cancel, confirm and reset. A change in the
        // table needs the matching change here.
        super(bindingComponent, v, 0, (Guideline) objectArr[1], (Guideline) objectArr[3], (Guideline) objectArr[4], (Guideline) objectArr[2], (MaterialButton) objectArr[7], (MaterialButton) objectArr[5], (MaterialButton) objectArr[10], (TextInputEditText) objectArr[9], (TextInputLayout) objectArr[8], (MaterialButton) objectArr[11], (MaterialTextView) objectArr[6]);
        this.rootLayout = (ConstraintLayout) objectArr[0];
        this.rootLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing, so setVariable has no effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
