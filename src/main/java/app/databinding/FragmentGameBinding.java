/*
 * Binds the game screen and passes six views to GameBinding: a logo image, a knob image, a code
 * input layout and three buttons (submit, rules, page). mapBindings fills a seven-slot array once,
 * with the root in slot 0. There are no includes, variables or observed fields. The only state is
 * a dirty flag: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGameBinding extends GameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Without includes, every non-root slot is filled from the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order of these slots fixes the order of the casts in the super call.
        sViewsWithIds.put(com.quavebex.dominos.R.id.logoImage, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.knobView, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.codeInputLayout, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.submitButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.rulesButton, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.pageButton, 6);
    }

    /**
     * -1 sets all bits, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1;

    public FragmentGameBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root and slots 1 to 6 are the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, knobView, is cast to AppCompatImageView like the logo, so the layout must
        // declare an image view under that id.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be looked up from its root view later.
        setRootTag(root);
        // Marks the binding dirty so the first frame runs a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is enough, because only zero versus nonzero is ever checked.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes no views; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
