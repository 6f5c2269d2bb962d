/*
 * Binds a second cart layout variant to the same CartBase fields as CartBinding, from a nine-slot
 * bindings array. Its third and seventh view arguments are null. Its guideline slots 1 and 2 land
 * in different positions from CartBinding's, while the buttons, image, text and fragment container
 * use the same slots. The dirty word works the same way: invalidateAll sets 0x1 and requests a
 * rebind, executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CartLayoutBinding extends CartBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The last six entries repeat CartBinding's keys and slots; only the first two keys
        // differ.
        sViewsWithIds.put(2131296786, 1);
        sViewsWithIds.put(2131296824, 2);
        sViewsWithIds.put(2131296785, 3);
        sViewsWithIds.put(2131296405, 4);
        sViewsWithIds.put(2131296406, 5);
        sViewsWithIds.put(2131296858, 6);
        sViewsWithIds.put(2131296854, 7);
        sViewsWithIds.put(2131297101, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CartLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CartLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the fifth position and slot 2 to the sixth, with null in the third and
        // seventh; swapping guidelines of the same type here would compile and misplace them.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to a single bit rather than left at the initial all-ones value; any non-zero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
