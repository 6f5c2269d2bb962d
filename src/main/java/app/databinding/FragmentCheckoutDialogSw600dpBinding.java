/*
 * Variant of the checkout dialog binding for the sw600dp layout, adding nothing to
 * FragmentCheckoutDialogBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCheckoutDialogSw600dpBinding extends FragmentCheckoutDialogBinding {
    public FragmentCheckoutDialogSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
