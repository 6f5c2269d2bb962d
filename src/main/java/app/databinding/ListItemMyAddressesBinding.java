/*
 * Binds the list_item_my_addresses layout to five views: a ConstraintLayout button area, a radio
 * button, name and address text views, and an edit image button. The public constructor resolves
 * them from id-mapped slots of the bindings array, tags the root with this binding and invalidates
 * it. The dirty flag, guarded by the object's lock, tells hasPendingBindings whether
 * executeBindings still has to run. That method binds nothing and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ListItemMyAddressesBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout addressBtn;
    public final com.google.android.material.radiobutton.MaterialRadioButton checkBox;
    public final com.google.android.material.textview.MaterialTextView nameText;
    public final com.google.android.material.textview.MaterialTextView addressText;
    public final androidx.appcompat.widget.AppCompatImageButton editAddress;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5 in the order the private constructor casts them. Slot 0 is the
        // root, so 6 slots are requested.
        sViewsWithIds.put(com.quavebex.dominos.R.id.addressBtn, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.checkBox, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.nameText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addressText, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.editAddress, 5);
    }

    private long mDirtyFlags = -1;

    /**
     * The layout id picks which binding the library builds; the cast assumes it is this class.
     */
    public static ListItemMyAddressesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemMyAddressesBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_my_addresses, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ListItemMyAddressesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemMyAddressesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view whose id is absent from the inflated layout leaves its slot null, and the cast
        // then stores null in the field.
        this.addressBtn = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.checkBox = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2];
        this.nameText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.addressText = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.editAddress = (androidx.appcompat.widget.AppCompatImageButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings rather than binding immediately.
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
            // Nothing is copied into the views, so only the pending state is reset.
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
