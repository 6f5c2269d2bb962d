/*
 * Binds a list screen that includes a progress layout, filling the fields of ProgressListBinding,
 * and keeps that included binding in step with this one. mapBindings builds a 15-slot array: slot
 * 0 is the root, slot 1 is the progress include, and slots 2 to 14 come from the id map. The
 * constructor hands everything to the superclass, registers the include as a contained binding and
 * calls invalidateAll. Dirtying, pending checks and execution all forward to the include.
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

public class ProgressListBinding2 extends ProgressListBinding {

    /**
     * Its size of 15 must match the array size passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Declares that the view at index 0 holds an include named layout_progress, bound into
        // slot 1 from the given layout resource. This is why the id map starts at 2.
        INCLUDES.setIncludes(0, new String[]{"layout_progress"}, new int[]{1}, new int[]{2131493040});
        // View ids mapped to their index in the bindings array
        VIEW_ID_MAP.put(2131296786, 2);
        VIEW_ID_MAP.put(2131296806, 3);
        VIEW_ID_MAP.put(2131296824, 4);
        VIEW_ID_MAP.put(2131296858, 5);
        VIEW_ID_MAP.put(2131296854, 6);
        VIEW_ID_MAP.put(2131297112, 7);
        VIEW_ID_MAP.put(2131297113, 8);
        VIEW_ID_MAP.put(2131296696, 9);
        VIEW_ID_MAP.put(2131296351, 10);
        VIEW_ID_MAP.put(2131296388, 11);
        VIEW_ID_MAP.put(2131297423, 12);
        VIEW_ID_MAP.put(2131296368, 13);
        VIEW_ID_MAP.put(2131296357, 14);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ProgressListBinding2(DataBindingComponent bindingComponent, View root) {
        // The size of 15 is the root, the include and the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_MAP));
    }

    private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to track one local field. The included ProgressLayoutBinding
        // from bindings[1] is passed to the superclass, and the two null arguments leave those
        // slots without a view.
        super(bindingComponent, root, 1,
                (MaterialTextView) bindings[10],
                (MaterialButton) bindings[14],
                (RecyclerView) bindings[13],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[9],
                null,
                (Guideline) bindings[2],
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                null,
                (MaterialButton) bindings[6],
                (MaterialTextView) bindings[5],
                (ProgressLayoutBinding) bindings[1],
                (ConstraintLayout) bindings[7],
                (MaterialTextView) bindings[8],
                (ScrollView) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links progressInclude to this binding so its rebind requests go through this one. It
        // must be done before invalidateAll, which also dirties the include.
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings right after this binding's own.
        ViewDataBinding.executeBindingsOn(progressInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1, 0x2, rather than 0x1. With one local field declared in the super call,
            // bit 0 is left alone.
            this.dirtyFlags = 0x2L;
        }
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
