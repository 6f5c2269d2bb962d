/*
 * Concrete binding for a product list screen whose root is a ConstraintLayout. It holds a
 * NestedScrollView, guidelines, image views, a RecyclerView, buttons and text views. mapBindings
 * fills a 21-slot array, and the private constructor casts each slot into the ProductListBinding
 * parameter list. There are no variables or observed fields. dirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it under the same
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class OrderListBinding extends ProductListBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set at start, so the binding reads as pending before its first execution.
     */
    private long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Twenty ids fill slots 1 to 20, and slot 0 is the root ConstraintLayout.
        viewIdToIndex.put(2131297423, 1);
        viewIdToIndex.put(2131296553, 2);
        viewIdToIndex.put(2131296786, 3);
        viewIdToIndex.put(2131296806, 4);
        viewIdToIndex.put(2131296824, 5);
        viewIdToIndex.put(2131296795, 6);
        viewIdToIndex.put(2131296821, 7);
        viewIdToIndex.put(2131297670, 8);
        viewIdToIndex.put(2131297282, 9);
        viewIdToIndex.put(2131297285, 10);
        viewIdToIndex.put(2131297283, 11);
        viewIdToIndex.put(2131296665, 12);
        viewIdToIndex.put(2131296662, 13);
        viewIdToIndex.put(2131296664, 14);
        viewIdToIndex.put(2131297553, 15);
        viewIdToIndex.put(2131297551, 16);
        viewIdToIndex.put(2131297284, 17);
        viewIdToIndex.put(2131296375, 18);
        viewIdToIndex.put(2131296552, 19);
        viewIdToIndex.put(2131297198, 20);
    }

    private OrderListBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Argument order follows the superclass, not the slot numbers: the first argument is slot
        // 18 and the last is slot 8. The five guidelines come from slots 3, 6, 4, 7 and 5. One
        // argument, between the guidelines and slot 20, is null because no slot supplies it, so
        // the matching superclass field holds null for this layout. Slots 1 and 2 pass the scroll
        // view and the inner ConstraintLayout.
        super(component, view, 0
                , (MaterialButton) bindings[18]
                , (MaterialTextView) bindings[19], (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[12], (Guideline) bindings[3], (Guideline) bindings[6]
                , (Guideline) bindings[4], (Guideline) bindings[7], (Guideline) bindings[5]
                , null, (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[11], (RecyclerView) bindings[17]
                , (AppCompatImageView) bindings[10], (NestedScrollView) bindings[1]
                , (AppCompatImageButton) bindings[16], (MaterialTextView) bindings[15]
                , (MaterialTextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root before setRootTag attaches this binding.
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

    public OrderListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The last mapped id goes to slot 20, so the array needs 21 entries. Adding a view means
        // raising this size along with the id map.
        this(component, view, mapBindings(component, view, 21, includes, viewIdToIndex));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding pending. requestRebind then schedules
            // executeBindings, which sets it back to 0.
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
