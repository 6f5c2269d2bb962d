/*
 * Second layout variant of the add-address screen, reusing FragmentProfileAddAddressBinding,
 * including its header binding, unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileAddAddressSw600dpBinding extends FragmentProfileAddAddressBinding {
    public FragmentProfileAddAddressSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
