/*
 * Concrete binding for a summary card whose root is a MaterialCardView. It passes two image views,
 * a guideline and two text views to ItemSummaryBinding2. The public constructor has mapBindings
 * fill a six-slot array, and the private constructor casts those slots in superclass parameter
 * order. There are no variables or observed fields, so the only state is dirtyFlags: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SummaryCardBinding extends ItemSummaryBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    private final MaterialCardView cardView;

    /**
     * All bits set at start, so a new binding reads as pending.
     */
    private long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Slot 0 is the root card, so child ids take 1 through 5.
        viewIdToIndex.put(2131296788, 1);
        viewIdToIndex.put(2131296571, 2);
        viewIdToIndex.put(2131297280, 3);
        viewIdToIndex.put(2131297278, 4);
        viewIdToIndex.put(2131297527, 5);
    }

    private SummaryCardBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slots go out as 2, 1, 4, 3 and 5: an image view, the guideline, two text views and a
        // second image view.
        super(component, view, 0, (AppCompatImageView) bindings[2]
                , (Guideline) bindings[1], (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3], (AppCompatImageView) bindings[5]);
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the root card's tag before setRootTag attaches this binding to the view.
        this.cardView.setTag(null);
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SummaryCardBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Six slots: the card at 0 plus the five mapped ids.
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
