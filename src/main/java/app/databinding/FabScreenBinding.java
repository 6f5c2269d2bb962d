/*
 * Concrete binding for a screen whose root is a ConstraintLayout. It passes a fragment container,
 * two guidelines, a floating action button, a button and a title text to FragmentHostBinding. The
 * public constructor has mapBindings fill a seven-slot array, and the private constructor casts
 * those slots in superclass parameter order. There are no variables or observed fields, so the
 * only state is dirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public class FabScreenBinding extends FragmentHostBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set at construction, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Slot 0 stays free for the root layout, so the six child ids take slots 1 through 6.
        viewIdToIndex.put(2131296782, 1);
        viewIdToIndex.put(2131296827, 2);
        viewIdToIndex.put(2131296858, 3);
        viewIdToIndex.put(2131296854, 4);
        viewIdToIndex.put(2131296838, 5);
        viewIdToIndex.put(2131296762, 6);
    }

    private FabScreenBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 6 goes to fragmentContainer, 1 to guidelineStart, 2 to guidelineEnd, 5 to fab, 4 to
        // button and 3 to titleText.
        super(component, view, 0
                , (FragmentContainerView) bindings[6], (Guideline) bindings[1]
                , (Guideline) bindings[2], (FloatingActionButton) bindings[5]
                , (MaterialButton) bindings[4], (MaterialTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used on the root layout before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FabScreenBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(component, view, mapBindings(component, view, 7, includes, viewIdToIndex));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules a rebind. Here that rebind only clears dirtyFlags.
        requestRebind();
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
