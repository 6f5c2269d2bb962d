/*
 * Holds the views of a checkout sheet for editing user details, with the form itself reached
 * through a nested binding. A subclass constructor sets each field once, and inflate returns that
 * subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutUserInfoBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final com.google.android.material.textview.MaterialTextView addressTitle;
    public final com.google.android.material.textview.MaterialTextView addressValue;
    public final com.google.android.material.button.MaterialButton editAddressButton;
    public final com.google.android.material.button.MaterialButton submitButton;
    /**
     * Nested binding of the included form; its input views are accessed through it.
     */
    public final BaseCommentsBinding editUserInfoForm;

    /**
     * Assigns references in parameter order. The two text views share a type, and so do the two
     * material buttons, so swapped arguments would still compile and bind the wrong view.
     */
    protected CheckoutUserInfoBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton closeButton, com.google.android.material.textview.MaterialTextView addressTitle, com.google.android.material.textview.MaterialTextView addressValue, com.google.android.material.button.MaterialButton editAddressButton, com.google.android.material.button.MaterialButton submitButton, BaseCommentsBinding editUserInfoForm) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.addressTitle = addressTitle;
        this.addressValue = addressValue;
        this.editAddressButton = editAddressButton;
        this.submitButton = submitButton;
        this.editUserInfoForm = editUserInfoForm;
    }

    /**
     * Returns the binding mapped to the edit-user-info layout, cast to this type.
     */
    public static CheckoutUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CheckoutUserInfoBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_checkout_edit_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
