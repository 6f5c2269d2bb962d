/*
 * Binds an address entry form's views into the fields declared by FormInputBindingBase and tracks
 * whether a rebind is pending. The public constructor has mapBindings walk the root view and fill
 * a 16-slot array. The private constructor casts each slot into a superclass field, then calls
 * invalidateAll to mark the binding dirty and request a rebind. executeBindings only clears the
 * dirty flag, since nothing here sets view properties, stores variables or observes fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class AddressFormBinding extends FormInputBindingBase {

    /**
     * With no included layouts, mapBindings gets null here, and the id map alone decides which
     * slots are filled.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root, so indexes run 1 to 15
     * and must stay below the array size of 16 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // View ids mapped to their index in the bindings array
        VIEW_ID_MAP.put(2131296782, 1);
        VIEW_ID_MAP.put(2131296806, 2);
        VIEW_ID_MAP.put(2131296820, 3);
        VIEW_ID_MAP.put(2131296827, 4);
        VIEW_ID_MAP.put(2131296858, 5);
        VIEW_ID_MAP.put(2131296854, 6);
        VIEW_ID_MAP.put(2131296472, 7);
        VIEW_ID_MAP.put(2131296471, 8);
        VIEW_ID_MAP.put(2131296474, 9);
        VIEW_ID_MAP.put(2131296475, 10);
        VIEW_ID_MAP.put(2131296470, 11);
        VIEW_ID_MAP.put(2131296469, 12);
        VIEW_ID_MAP.put(2131296468, 13);
        VIEW_ID_MAP.put(2131296467, 14);
        VIEW_ID_MAP.put(2131297412, 15);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before anything
     * reads it.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public AddressFormBinding(DataBindingComponent bindingComponent, View root) {
        // Example: the view whose id maps to 5 lands in bindings[5], is cast to MaterialTextView
        // and reaches the superclass as its titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_MAP));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the layout holds a different view type at that
        // index. The 0 tells ViewDataBinding that no fields are observed.
        super(bindingComponent, root, 0,
                (TextInputEditText) bindings[14],
                (TextInputLayout) bindings[13],
                (TextInputEditText) bindings[12],
                (TextInputLayout) bindings[11],
                (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[9],
                (TextInputEditText) bindings[10],
                (Guideline) bindings[1],
                (Guideline) bindings[2],
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                (MaterialButton) bindings[6],
                (MaterialTextView) bindings[5],
                (MaterialButton) bindings[15]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to find it, before setRootTag ties
        // this binding to the root view.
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
            // Stays true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves the flag at 1.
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
