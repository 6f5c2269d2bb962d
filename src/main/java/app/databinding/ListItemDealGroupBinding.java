/*
 * Binds a list row with an icon, a title, a description and a radio button, exposed as public
 * final fields. Rows come from inflate, which inflates the layout resource through the default
 * DataBindingComponent, or from the constructor on an existing root. mapBindings places the four
 * views in slots 1 to 4 of a five-slot array, and the fields are taken from those slots. A first
 * rebind is then scheduled that only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ListItemDealGroupBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView startIcon;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    public final com.google.android.material.radiobutton.MaterialRadioButton selectCheckBox;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // startIcon goes to slot 1 and selectCheckBox to slot 4; selectCheckBox is cast to
        // MaterialRadioButton, so the view with that id must be one.
        sViewsWithIds.put(com.quavebex.dominos.R.id.startIcon, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.titleText, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.descriptionText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.selectCheckBox, 4);
    }

    private long mDirtyFlags = -1;

    public static ListItemDealGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemDealGroupBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_deal_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ListItemDealGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemDealGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.startIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.descriptionText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.selectCheckBox = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag from -1 to 1 and requests a rebind; hasPendingBindings reports true until
        // executeBindings resets it to 0.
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
        // Any variable id is answered with true; the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so no change triggers a rebind.
        return false;
    }
}
