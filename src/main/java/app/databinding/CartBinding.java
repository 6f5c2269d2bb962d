/*
 * Binds a cart layout to the fields of CartBase, filling its ten view parameters from a nine-slot
 * bindings array. Two parameters receive null, and the other eight come from slots 1 to 8. The
 * single dirty word is guarded by this object's lock: invalidateAll sets it to 0x1 and requests a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CartBinding extends CartBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight mapped entries in slots 1 to 8 plus the root in slot 0 give the size 9 passed to
        // mapBindings.
        sViewsWithIds.put(2131296782, 1);
        sViewsWithIds.put(2131296827, 2);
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

    public CartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth and sixth arguments are null and the guideline from slot 2 is the seventh;
        // CartLayoutBinding leaves a different pair of guideline positions null, so which
        // positions are null depends on the layout variant.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Cleared before setRootTag so the root keeps the binding tag set there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
