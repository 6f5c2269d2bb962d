/*
 * Binds the sw600dp addresses layout by passing component and root straight to
 * FragmentProfileAddressesBinding's constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileAddressesSw600dpBinding extends FragmentProfileAddressesBinding {
    public FragmentProfileAddressesSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
