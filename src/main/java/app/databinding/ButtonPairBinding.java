/*
 * Binds a layout with a ConstraintLayout root, two text views and two buttons, and has no binding
 * variables, so its only state is a dirty flag. The public constructor has mapBindings collect
 * five views into an array by id, and the private constructor passes four of them to the base
 * class and keeps slot 0 as the root. invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ButtonPairBinding extends BaseButtonPairBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the starting -1 is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(2131297630, 1);
        sViewsWithIds.put(2131297027, 2);
        sViewsWithIds.put(2131297100, 3);
        sViewsWithIds.put(2131297243, 4);
    }

    public ButtonPairBinding(DataBindingComponent bindingComponent, View v) {
        // Five is the slot count: the root in slot 0 plus the four ids listed in the static table,
        // in slots 1 to 4.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, sIncludes, sViewsWithIds));
    }

    private ButtonPairBinding(DataBindingComponent bindingComponent, View v, Object[] objectArr) {
        super(bindingComponent, v, 0, (MaterialTextView) objectArr[2], (MaterialButton) objectArr[3], (MaterialButton) objectArr[4], (MaterialTextView) objectArr[1]);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
