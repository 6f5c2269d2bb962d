/*
 * Reuses FragmentProfileDetailAddressBinding's slot mapping for the sw600dp address form, which
 * therefore needs identical ids and view types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileDetailAddressSw600dpBinding extends FragmentProfileDetailAddressBinding {
    public FragmentProfileDetailAddressSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
