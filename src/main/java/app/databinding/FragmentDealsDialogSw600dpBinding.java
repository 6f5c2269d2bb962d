/*
 * Variant of the deals dialog binding for the sw600dp layout, adding nothing to
 * FragmentDealsDialogBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDealsDialogSw600dpBinding extends FragmentDealsDialogBinding {
    public FragmentDealsDialogSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
