/*
 * Second layout variant of the menu screen, reusing FragmentMenuBinding's mapping and child
 * handling unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMenuSw600dpBinding extends FragmentMenuBinding {
    public FragmentMenuSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
