/*
 * Second layout variant of the product list dialog, reusing FragmentProductListDialogBinding's
 * view mapping and flag handling as is.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProductListDialogSw600dpBinding extends FragmentProductListDialogBinding {
    public FragmentProductListDialogSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
