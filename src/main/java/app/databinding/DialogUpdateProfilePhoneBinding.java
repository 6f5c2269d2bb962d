/*
 * Holds the seven views of the update profile dialog layout: a header cancel button, a country
 * code title and button, two TextInputLayout fields, and cancel and accept buttons. They are final
 * fields set once by the protected constructor, which a concrete subclass calls after mapping the
 * views. The static inflate method builds the binding from layout_update_profile with the default
 * binding component and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateProfilePhoneBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton headerCancelButton;
    public final com.google.android.material.textview.MaterialTextView countryCodeTitle;
    public final com.google.android.material.button.MaterialButton countryCodeButton;
    public final com.google.android.material.textfield.TextInputLayout phoneInput;
    public final com.google.android.material.textfield.TextInputLayout emptyInput;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton acceptButton;

    /**
     * The arguments are stored in the order received. Because most of them share a type, a
     * subclass that passed them in the wrong order would still compile, so the order must match.
     */
    protected DialogUpdateProfilePhoneBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton headerCancelButton, com.google.android.material.textview.MaterialTextView countryCodeTitle, com.google.android.material.button.MaterialButton countryCodeButton, com.google.android.material.textfield.TextInputLayout phoneInput, com.google.android.material.textfield.TextInputLayout emptyInput, com.google.android.material.button.MaterialButton cancelButton, com.google.android.material.button.MaterialButton acceptButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerCancelButton = headerCancelButton;
        this.countryCodeTitle = countryCodeTitle;
        this.countryCodeButton = countryCodeButton;
        this.phoneInput = phoneInput;
        this.emptyInput = emptyInput;
        this.cancelButton = cancelButton;
        this.acceptButton = acceptButton;
    }

    public static DialogUpdateProfilePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogUpdateProfilePhoneBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_update_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
