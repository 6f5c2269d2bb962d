/*
 * Concrete card item binding. It collects nine views from the inflated tree, fills the eight
 * inherited fields and keeps the root separately. Its only other state is a flag that records
 * whether a rebind is pending. With no variables and no observed fields, executeBindings has
 * nothing to write to the views and only clears that flag; invalidateAll sets the flag and
 * hasPendingBindings reads it, all under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CardItemBindingImpl extends CardItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Holds the binding root. The inherited sectionTitleContainer is a different view, in slot 1.
     */
    private final ConstraintLayout rootLayout2;

    static {
        // Ids map to slots 1 to 8, and slot 0 is left for the root view, which is why mapBindings
        // is asked for nine slots.
        sViewsWithIds.put(2131297440, 1);
        sViewsWithIds.put(2131297441, 2);
        sViewsWithIds.put(2131297548, 3);
        sViewsWithIds.put(2131297630, 4);
        sViewsWithIds.put(2131297438, 5);
        sViewsWithIds.put(2131297213, 6);
        sViewsWithIds.put(2131297558, 7);
        sViewsWithIds.put(2131296389, 8);
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 9, sIncludes, sViewsWithIds));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View v, Object[] objectArr) {
        // Slots reach super out of order: avatarImage gets 8, badgeImage 6, titleText 5 and
        // sectionTitleContainer 1. Moving an id to another slot above needs the matching change here.
        super(bindingComponent, v, 0, (AppCompatImageView) objectArr[8], (AppCompatImageView) objectArr[6], (MaterialTextView) objectArr[5], (ConstraintLayout) objectArr[1], (MaterialTextView) objectArr[2], (MaterialCardView) objectArr[3], (MaterialTextView) objectArr[7], (MaterialTextView) objectArr[4]);
        this.rootLayout2 = (ConstraintLayout) objectArr[0];
        // Clears the tag the root carried into mapping. Then setRootTag stores this binding on v
        // so it can be found from the view, and invalidateAll marks the first bind as pending.
        this.rootLayout2.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so no setVariable call changes what the
        // views show.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
