/*
 * Binds a header layout's guideline, button and two text views into the fields of
 * ItemSummaryBinding and tracks whether a rebind is pending. The public constructor maps the root
 * view into a 5-slot array, and the private one casts the slots, passes them to the superclass and
 * calls invalidateAll. executeBindings only clears the dirty flag; there are no variables or
 * observed fields to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class HeaderBinding extends ItemSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps a view id to a slot from 1 to 4; slot 0 holds the root, so the array size of 5 must
     * exceed the largest index.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // View ids mapped to their index in the bindings array
        VIEW_ID_MAP.put(2131296827, 1);
        VIEW_ID_MAP.put(2131296854, 2);
        VIEW_ID_MAP.put(2131297630, 3);
        VIEW_ID_MAP.put(2131297027, 4);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Example: the id mapped to 3 fills bindings[3], which becomes the last argument passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is passed before bindings[3]. Both are cast to MaterialTextView, so swapping
        // the indexes would not fail a cast and would only bind the wrong text view.
        super(bindingComponent, root, 0,
                (Guideline) bindings[1],
                (MaterialButton) bindings[2],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to find it, before setRootTag ties
        // this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the first executeBindings, because the constructor leaves the flag
            // at 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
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
