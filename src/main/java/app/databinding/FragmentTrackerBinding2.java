/*
 * Concrete binding for the tracker layout, with no bound expressions. The static table gives each
 * of the twenty-five ids a slot from 1 to 25, and mapBindings fills a 26-element array with the
 * views it finds. The private constructor casts each slot to its expected type and passes them to
 * the parent in field order. After that, the rebind methods only move a dirty flag between nonzero
 * and zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTrackerBinding2 extends FragmentTrackerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the parent's constructor order exactly: fgtAlert is slot 1 and the
        // first view argument, and fgtOrderBottom is slot 25 and the last. Adding a view needs a
        // new slot here, a larger array size below and a new argument in the matching position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtAlert, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtTrackerSteps, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtOrderStatusIcon, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtStarted, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtOrdered, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtInOven, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtQc, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtPickUp, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtOrderStatus, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtDeliveryTimeSubHeaderText, 10);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtOrderType, 11);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtPickupText, 12);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtPickupAddress, 13);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtOrderAddress, 14);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtDetailButton, 15);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtDetailArrow, 16);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtDetailsContainer, 17);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtUserOrderId, 18);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtOrderFullCode, 19);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtPaymentMethod, 20);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtPaymentMode, 21);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtTotalAmount, 22);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtItemRecycler, 23);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtViewAllButton, 24);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fgtOrderBottom, 25);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentTrackerBinding2(DataBindingComponent bindingComponent, View root) {
        // 26 is the highest slot, 25, plus one. Any id not found in the inflated tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentTrackerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose runtime type differs from its cast throws ClassCastException here; for
        // example, a plain TextView in slot 9 is not a MaterialTextView.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[21]
                , (com.google.android.material.textview.MaterialTextView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (com.google.android.material.button.MaterialButton) bindings[24]
                , (android.widget.LinearLayout) bindings[25]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with 1, since any nonzero value is enough for
            // hasPendingBindings.
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now, so
        // the flag stays 1 until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use, so all
            // three see a consistent value. No views are updated because there are no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is answered true and its value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }
}
