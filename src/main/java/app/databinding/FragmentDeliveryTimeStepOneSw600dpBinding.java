/*
 * Variant of the first delivery-time step binding for the sw600dp layout; it adds nothing to its
 * parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDeliveryTimeStepOneSw600dpBinding extends FragmentDeliveryTimeStepOneBinding {
    public FragmentDeliveryTimeStepOneSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
