/*
 * Binds a card layout with a MaterialCardView in slot 0 and seven child views found by id, handing
 * the seven children to the BasketItemBinding constructor. The public constructor runs mapBindings
 * to fill an eight-slot array. The private one casts each slot, finishes setup and ends with
 * invalidateAll(). No variable is stored, so the binding's whole state is the dirtyFlags word:
 * invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() reports whether
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavebex.dominos.R;

public class CardSummaryBinding extends BasketItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot in the bindings array. Slot 0 is kept for the
        // root card, so the ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerStart, 1);
        sViewsWithIds.put(R.id.centerSpace, 2);
        sViewsWithIds.put(R.id.centerEnd, 3);
        sViewsWithIds.put(R.id.rightTop, 4);
        sViewsWithIds.put(R.id.rightCenter, 5);
        sViewsWithIds.put(R.id.rightBottom, 6);
        sViewsWithIds.put(R.id.rightStart, 7);
    }
    // dirty flags; every bit is set until invalidateAll() runs
    private long dirtyFlags = -1L;
    private final com.google.android.material.card.MaterialCardView cardView;

    public CardSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is the array length: the highest slot, 7, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 and there is no include, so invalidateAll() and hasPendingBindings() look only at this
        // class's own flags.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            );
        // Slot 0 holds the root view, which is why it is cast to the card type and kept here
        // rather than passed to the superclass.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // setRootTag stores this binding on the root view, so the library can find the binding
        // from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view gets a value here, so a rebind does nothing but reset the flags that
            // invalidateAll() set.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets a single bit and replaces the initial -1. requestRebind() then schedules
            // the pass that calls executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value, since no field here stores a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, so no field notification ever marks this binding dirty.
        return false;
    }
}
