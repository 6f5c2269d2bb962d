/*
 * Holds typed references to the four child views of the item_list_checkout_card layout: an image,
 * two text views and a radio button. Construction runs through mapBindings, which looks up each id
 * in sViewsWithIds and drops the matching view into that slot, after which the private constructor
 * casts slots 1 to 4 into the public fields. No variables are bound, so executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ItemListCheckoutCardBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView cardTypeImage;
    public final com.google.android.material.textview.MaterialTextView cardNameText;
    public final com.google.android.material.textview.MaterialTextView cardNumberText;
    public final com.google.android.material.radiobutton.MaterialRadioButton cardRadioButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; slots start at 1 because slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.cardTypeImage, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.cardNameText, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.cardNumberText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.cardRadioButton, 4);
    }

    private long mDirtyFlags = -1;

    public static ItemListCheckoutCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemListCheckoutCardBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_checkout_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ItemListCheckoutCardBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four views. Adding a view id to the table also requires raising
        // this count so mapBindings has a slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemListCheckoutCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardTypeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.cardNameText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.cardNumberText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        // Each cast expects the widget class found in the layout under that id; a different class
        // there fails here with ClassCastException.
        this.cardRadioButton = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has run after the last invalidateAll; for example the
        // flag is 1 after construction, giving true, and 0 after the pass, giving false.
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
            mDirtyFlags = 0;
        }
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
