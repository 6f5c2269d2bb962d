/*
 * Concrete binding for a bar layout that fills the four TopBarBinding fields from a four-slot
 * array built by mapBindings. The root ConstraintLayout is slot 0 and is stored in the superclass,
 * so this class keeps no root field of its own. There are no variables or observed fields, so the
 * only state is dirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public class HeaderBinding2 extends TopBarBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    /**
     * All bits set at start, so a new binding reads as pending.
     */
    private long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Child ids take slots 1 to 3 because slot 0 is the root layout.
        viewIdToIndex.put(2131296848, 1);
        viewIdToIndex.put(2131297495, 2);
        viewIdToIndex.put(2131297494, 3);
    }

    private HeaderBinding2(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 1 goes to guideline, 0 to rootLayout, 3 to imageView and 2 to titleText.
        super(component, view, 0
                , (Guideline) bindings[1], (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[3], (MaterialTextView) bindings[2]);
        // Uses the rootLayout field the superclass constructor just stored, so it must stay after
        // super. It clears the tag mapBindings read before setRootTag attaches this binding.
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

    public HeaderBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        // Four slots: the root plus the three mapped ids.
        this(component, view, mapBindings(component, view, 4, includes, viewIdToIndex));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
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
