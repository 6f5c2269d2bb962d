/*
 * Binds a screen's views into the fields declared by ListScreenBinding. The public constructor
 * lets mapBindings fill nine slots: the root in slot 0 and, in slots 1 to 8, the eight views from
 * sViewsWithIds (three guidelines, the back button, logo, title, product list and checkout
 * button). The private constructor casts each slot to its widget type for the superclass. There
 * are no variables or observed fields, so the only state is the dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProductGroupBinding extends ListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.startGuideline, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.endGuideline, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.topGuideline, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.backButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.logoImage, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.titleText, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.productList, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.checkoutButton, 8);
    }

    private long mDirtyFlags = -1;

    public FragmentProductGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentProductGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the layout's widget types; a mismatch throws
        // ClassCastException here at construction.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (-1) and after invalidateAll (1) until executeBindings resets
            // the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
