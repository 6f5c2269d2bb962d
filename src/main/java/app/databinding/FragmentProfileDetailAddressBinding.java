/*
 * Binds the address-detail form into AddressDetailBinding: nine TextInputLayouts, a LinearLayout
 * country-code picker, a MaterialTextView for its code, and a save button. mapBindings walks the
 * inflated tree and stores each id'd view in the slot sViewsWithIds assigns, giving a
 * thirteen-slot array. The private constructor then casts slots 1 to 12 in order for the base
 * class. With no variables or observed fields, the dirty-flag methods only record whether a single
 * pending pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileDetailAddressBinding extends AddressDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.nameInput, 1);
        // countryCodeButton is a LinearLayout and countryCodeText a MaterialTextView, in slots 2
        // and 3; every other slot from 1 to 11 holds a TextInputLayout.
        sViewsWithIds.put(com.quavebex.dominos.R.id.countryCodeButton, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.countryCodeText, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.phoneInput, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.streetInput, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.numberInput, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.poCodeInput, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.areaInput, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.floorInput, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.nameOfDoorBellInput, 10);
        sViewsWithIds.put(com.quavebex.dominos.R.id.deliveryInstructionsInput, 11);
        // saveButton takes the last slot, 12, so mapBindings needs 13 slots in all.
        sViewsWithIds.put(com.quavebex.dominos.R.id.saveButton, 12);
    }

    private long mDirtyFlags = -1;

    public FragmentProfileDetailAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentProfileDetailAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 12. Reordering the ids above without reordering these
        // casts would hand views to the wrong base-class fields or throw ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first pass right after construction.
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
        // The value is discarded and true is returned for any id, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
}
