/*
 * Typed access to the profile address-detail form. It holds name, phone, street, number, poCode,
 * area, floor, doorbell-name and delivery-instructions inputs, a country-code control made of a
 * LinearLayout and a text view, and a save button. inflate builds the binding for
 * fragment_profile_detail_address. The constructor only stores each view in its final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AddressDetailBinding extends ViewDataBinding {
    /**
     * Each field ending in Input is a TextInputLayout wrapper, so entered text is read through
     * getEditText(), while hints and errors are set on the wrapper.
     */
    public final com.google.android.material.textfield.TextInputLayout nameInput;
    /**
     * countryCodeButton is a LinearLayout, not a Button, so taps on it are handled by a click
     * listener on the layout.
     */
    public final android.widget.LinearLayout countryCodeButton;
    public final com.google.android.material.textview.MaterialTextView countryCodeText;
    public final com.google.android.material.textfield.TextInputLayout phoneInput;
    public final com.google.android.material.textfield.TextInputLayout streetInput;
    public final com.google.android.material.textfield.TextInputLayout numberInput;
    public final com.google.android.material.textfield.TextInputLayout poCodeInput;
    public final com.google.android.material.textfield.TextInputLayout areaInput;
    public final com.google.android.material.textfield.TextInputLayout floorInput;
    public final com.google.android.material.textfield.TextInputLayout nameOfDoorBellInput;
    public final com.google.android.material.textfield.TextInputLayout deliveryInstructionsInput;
    public final com.google.android.material.button.MaterialButton saveButton;

    /**
     * Views arrive in field-declaration order. Nine of the twelve views share the TextInputLayout
     * type, so passing two of them in swapped positions still compiles.
     */
    protected AddressDetailBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputLayout nameInput, android.widget.LinearLayout countryCodeButton, com.google.android.material.textview.MaterialTextView countryCodeText, com.google.android.material.textfield.TextInputLayout phoneInput, com.google.android.material.textfield.TextInputLayout streetInput, com.google.android.material.textfield.TextInputLayout numberInput, com.google.android.material.textfield.TextInputLayout poCodeInput, com.google.android.material.textfield.TextInputLayout areaInput, com.google.android.material.textfield.TextInputLayout floorInput, com.google.android.material.textfield.TextInputLayout nameOfDoorBellInput, com.google.android.material.textfield.TextInputLayout deliveryInstructionsInput, com.google.android.material.button.MaterialButton saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.countryCodeButton = countryCodeButton;
        this.countryCodeText = countryCodeText;
        this.phoneInput = phoneInput;
        this.streetInput = streetInput;
        this.numberInput = numberInput;
        this.poCodeInput = poCodeInput;
        this.areaInput = areaInput;
        this.floorInput = floorInput;
        this.nameOfDoorBellInput = nameOfDoorBellInput;
        this.deliveryInstructionsInput = deliveryInstructionsInput;
        this.saveButton = saveButton;
    }

    /**
     * Returns whatever binding inflateInternal produced, cast to this type; the cast throws if
     * that binding is of another class.
     */
    public static AddressDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AddressDetailBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_detail_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
