/*
 * Binds the sw600dp info-stores layout by passing component and root to FabScreenBinding's
 * constructor, adding nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileInfoStoresSw600dpBinding extends FabScreenBinding {
    public FragmentProfileInfoStoresSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
