/*
 * Binds a card layout whose root MaterialCardView is slot 0 and whose RecyclerView, found by
 * R.id.recyclerList, is slot 1, and passes both to RecyclerCardBinding. The constructor maps two
 * slots, clears the card's tag, tags the root and calls invalidateAll(), after which
 * executeBindings() only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavebex.dominos.R;

public class RecyclerCardBindingImpl extends RecyclerCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerList, 1);
    }
    // dirty flags; every bit is set until invalidateAll() runs
    private long dirtyFlags = -1L;

    public RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root card in slot 0 and the list in slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // cardView is the base field assigned by the super constructor, so its tag can be cleared
        // here; this subclass keeps no copy of its own.
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            // This replaces the -1 set when the field was initialised. requestRebind() then
            // schedules executeBindings(), which resets the value to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted without being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable change marks this binding dirty.
        return false;
    }
}
