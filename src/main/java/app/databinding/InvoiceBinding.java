/*
 * Concrete binding for an invoice form whose root is a rounded-top card. The card holds an inner
 * ConstraintLayout that includes another layout with its own binding. mapBindings fills a
 * twelve-slot array, and the private constructor passes most slots, including the included
 * binding, up to FormBinding. The included binding is tied to this one: invalidating, executing
 * and checking for pending work all reach it too. This binding's own state is only dirtyFlags,
 * guarded by its monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quavebex.dominos.custom.cardview.RoundedTopMaterialCardView;

public class InvoiceBinding extends FormBinding {

    /**
     * Twelve entries, matching the size given to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(12);

    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        // Declares that the view in slot 1 holds one include named content_invoice whose binding
        // goes to slot 2. This block reads includes, so the includes field must stay declared
        // above it.
        includes.setIncludes(
                1
                , new String[] {"content_invoice"}
                , new int[] {2}
                , new int[] {com.quavebex.dominos.R.layout.content_invoice});
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Ids start at 3 because slots 0, 1 and 2 are the card root, the inner layout and the
        // included binding.
        viewIdToIndex.put(2131296782, 3);
        viewIdToIndex.put(2131296806, 4);
        viewIdToIndex.put(2131296827, 5);
        viewIdToIndex.put(2131296858, 6);
        viewIdToIndex.put(2131296854, 7);
        viewIdToIndex.put(2131296855, 8);
        viewIdToIndex.put(2131296459, 9);
        viewIdToIndex.put(2131296599, 10);
        viewIdToIndex.put(2131297411, 11);
    }

    @NonNull
    private final RoundedTopMaterialCardView cardView;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    private InvoiceBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // localFieldCount is 1 here, not 0. Slots go out as 9, 10, 3, 4, 5, 7, 8, 6, 2 and 11 in
        // superclass parameter order, with slot 2 cast to ContentInvoiceBinding.
        super(component, view, 1
                , (Barrier) bindings[9], (MaterialButton) bindings[10]
                , (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5]
                , (AppCompatImageButton) bindings[7], (AppCompatImageView) bindings[8]
                , (MaterialTextView) bindings[6], (ContentInvoiceBinding) bindings[2]
                , (MaterialButton) bindings[11]);
        // Registers the included binding as contained in this one, so it follows this binding's
        // rebind cycle.
        this.setContainedBinding(this.footerInclude);
        this.cardView = (RoundedTopMaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Slot 1 is the inner layout that carries the include. Its tag is cleared like the card's.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public InvoiceBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 12, includes, viewIdToIndex));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is 2L, not 1L. Any nonzero value makes hasPendingBindings return true.
            dirtyFlags = 2L;
        }
        // Invalidates the included binding as well, so both rebuild on the next pass.
        footerInclude.invalidateAll();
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
