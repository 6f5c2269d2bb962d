/*
 * Variant of the second delivery-time step binding for the sw600dp layout; it adds nothing to its
 * parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDeliveryTimeStepTwoSw600dpBinding extends FragmentDeliveryTimeStepTwoBinding {
    public FragmentDeliveryTimeStepTwoSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
