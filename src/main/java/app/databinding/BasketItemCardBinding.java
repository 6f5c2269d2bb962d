/*
 * Binds a basket item card layout to the fields of BasketItemBinding. mapBindings fills an
 * eight-slot array from the inflated tree, and the private constructor casts the slots into the
 * base fields and keeps the root card. invalidateAll then sets the dirty word and asks for a
 * rebind. executeBindings only clears that word, and hasPendingBindings reports whether it is
 * non-zero; both work under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BasketItemCardBinding extends BasketItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values name slots in the bindings array; slot 0 is the root, so seven entries give the
        // array size 8.
        sViewsWithIds.put(2131296782, 1);
        sViewsWithIds.put(2131296827, 2);
        sViewsWithIds.put(2131296788, 3);
        sViewsWithIds.put(2131296473, 4);
        sViewsWithIds.put(2131297273, 5);
        sViewsWithIds.put(2131297274, 6);
        sViewsWithIds.put(2131297667, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public BasketItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BasketItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in numeric order: slot 3 becomes rightGuideline, slot 2
        // bottomGuideline, slot 5 the base's titleText parameter and slot 7 its closeButton
        // parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
