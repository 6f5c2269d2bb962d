/*
 * Second layout variant of the product list, reusing FragmentProductListBinding's mapping and both
 * nested bindings unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProductListSw600dpBinding extends FragmentProductListBinding {
    public FragmentProductListSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
