/*
 * Binds the edit-user-info checkout layout to typed view fields and holds one included child
 * binding, the edit form. The constructor maps the view tree into an eight-slot array, passes the
 * typed views to CheckoutUserInfoBinding, links the child and marks everything dirty. One dirty
 * flag tracks this binding. invalidateAll, hasPendingBindings and executeBindings each also
 * forward to the child, so the parent and the included form rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCheckoutEditUserInfoBinding extends CheckoutUserInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slots 1 to 5 are the id-mapped views, and slot 6 receives the
        // binding of the included content_checkout_edit_user_info layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(7, new String[] {"content_checkout_edit_user_info"}, new int[] {6}, new int[] {com.quavebex.dominos.R.layout.content_checkout_edit_user_info});
        // Maps each view id to its slot in the bindings array. The constructor casts slot n to the
        // matching typed field, so the numbers here and there must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.closeButton, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addressTitle, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addressValue, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.editAddressButton, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.submitButton, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs. invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public FragmentCheckoutEditUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the eight slots before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutEditUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (BaseCommentsBinding) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of the included form, so the form's rebind requests go
        // through this binding.
        setContainedBinding(this.editUserInfoForm);
        setRootTag(root);
        // Runs after the child is linked, because it also invalidates the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The child is invalidated too, so a single call marks both levels dirty.
        editUserInfoForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty form still reports pending bindings.
        if (editUserInfoForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included form's pending bindings right after this binding's flag is cleared.
        executeBindingsOn(editUserInfoForm);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but keeps nothing, so a value passed here does not reach the
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
