/*
 * Concrete binding for the checkable row whose root is a ConstraintLayout. mapBindings fills a
 * six-slot array from the inflated views, and the private constructor hands slots 1 to 5 to
 * CheckableItemBinding. There are no variables or observed fields, so rebinding only clears
 * dirtyFlags. invalidateAll marks the binding dirty and asks for a rebind, executeBindings clears
 * the flags, and hasPendingBindings reports whether any flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CheckboxRowBinding extends CheckableItemBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at start, so the binding reads as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Slot 0 is kept for the root layout, so the child ids take 1 through 5.
        viewIdToIndex.put(2131296491, 1);
        viewIdToIndex.put(2131296885, 2);
        viewIdToIndex.put(2131297262, 3);
        viewIdToIndex.put(2131297256, 4);
        viewIdToIndex.put(2131297260, 5);
    }

    private CheckboxRowBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 1 goes to selectionButton, 2 to productImage, 4 to productName, 5 to
        // productDescription and 3 to tertiaryText. The slot order is not the parameter order.
        super(component, view, 0
                , (AppCompatCheckBox) bindings[1]
                , (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to find the root before this binding attaches itself with
        // setRootTag.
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
        // True whenever any dirty bit is set. There is no child binding to consult.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CheckboxRowBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Six slots cover the root plus the five mapped ids. The size must stay above the highest
        // index in viewIdToIndex.
        this(component, view, mapBindings(component, view, 6, includes, viewIdToIndex));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
