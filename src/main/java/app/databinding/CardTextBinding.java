/*
 * Binds a card layout whose root is a MaterialCardView and hands its four text views and one
 * guideline to SummaryRowBinding. The public constructor has mapBindings fill a six-slot array
 * from the view tree, using viewIdToIndex for child ids. The private constructor then casts those
 * slots into the superclass fields. There are no variables or observed fields, so the only state
 * is dirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * all under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CardTextBinding extends SummaryRowBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Starts with every bit set, so a new binding counts as pending. invalidateAll narrows it to 1
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Indices start at 1 because slot 0 holds the root card, which mapBindings places without
        // an id entry.
        viewIdToIndex.put(2131296806, 1);
        viewIdToIndex.put(2131297240, 2);
        viewIdToIndex.put(2131297239, 3);
        viewIdToIndex.put(2131296589, 4);
        viewIdToIndex.put(2131296588, 5);
    }

    private CardTextBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slots go to SummaryRowBinding in its parameter order: titleText gets slot 5,
        // subtitleText 4, guideline 1, detailText 3 and valueText 2.
        super(component, view, 0
                , (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]
                , (Guideline) bindings[1], (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]);
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the tag that mapBindings read on the root card. setRootTag then attaches this
        // binding to the root view.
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

    public CardTextBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Six slots hold the root at index 0 plus the ids mapped to 1 through 5. The size must
        // exceed the largest index in viewIdToIndex.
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
