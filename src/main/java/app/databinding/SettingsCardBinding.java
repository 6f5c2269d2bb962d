/*
 * Binds a settings card layout into the fields of SwitchListBinding: a switch, a card, two
 * guidelines, a RecyclerView and two buttons, with the root passed in as a ConstraintLayout. The
 * public constructor maps the root view into an 8-slot array, and the private one casts the slots,
 * hands them to the superclass, clears contentLayout's tag and calls invalidateAll.
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingsCardBinding extends SwitchListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps a view id to a slot from 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // View ids mapped to their index in the bindings array
        VIEW_ID_MAP.put(2131297638, 1);
        VIEW_ID_MAP.put(2131296911, 2);
        VIEW_ID_MAP.put(2131296806, 3);
        VIEW_ID_MAP.put(2131296814, 4);
        VIEW_ID_MAP.put(2131296923, 5);
        VIEW_ID_MAP.put(2131296355, 6);
        VIEW_ID_MAP.put(2131296356, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public SettingsCardBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 8 is the root plus seven mapped ids, so every index in the map must stay
        // below 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private SettingsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No root field is kept here; bindings[0] is passed to the superclass as a
        // ConstraintLayout. bindings[6] and bindings[7] are both MaterialButton, so swapping them
        // compiles and binds the wrong button.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[7],
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[5],
                (SwitchMaterial) bindings[1]);
        // Clears the tag that mapBindings used to find contentLayout before setRootTag ties this
        // binding to the root.
        this.contentLayout.setTag(null);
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
