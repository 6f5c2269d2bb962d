/*
 * Reuses the parent binding unchanged, so its layout must keep the same view ids and view types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentStoresSw600dpBinding extends FragmentStoresBinding {
    public FragmentStoresSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
