/*
 * Reuses the parent's id table and slot mapping unchanged, so its layout needs the same ids and
 * view types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemListProfileAddressSw600dpBinding extends ItemListProfileAddressBinding2 {
    public ItemListProfileAddressSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
