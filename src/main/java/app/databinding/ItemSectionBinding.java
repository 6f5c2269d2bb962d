/*
 * Binds a row layout's guidelines, image, text and button into the fields of ItemRowBindingBase
 * and tracks whether a rebind is pending. The public constructor maps the root view into a 6-slot
 * array, the private one casts each slot and passes it up, and invalidateAll then marks the
 * binding dirty. executeBindings only clears that flag, since the layout sets no values from
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ItemSectionBinding extends ItemRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps a view id to a slot from 1 to 5; slot 0 is the root ConstraintLayout, which the
     * constructor reads separately.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // View ids mapped to their index in the bindings array
        VIEW_ID_MAP.put(2131296797, 1);
        VIEW_ID_MAP.put(2131296814, 2);
        VIEW_ID_MAP.put(2131296877, 3);
        VIEW_ID_MAP.put(2131297626, 4);
        VIEW_ID_MAP.put(2131297447, 5);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ItemSectionBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 6 is the root plus the five mapped ids; any new index must stay below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private ItemSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: bindings[5] is passed fourth, so it becomes priceButton, and bindings[4]
        // becomes productName. A wrong index type throws ClassCastException at construction.
        super(bindingComponent, root, 0,
                (Guideline) bindings[1],
                (Guideline) bindings[2],
                (AppCompatImageView) bindings[3],
                (MaterialButton) bindings[5],
                (AppCompatTextView) bindings[4]);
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
