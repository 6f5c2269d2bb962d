/*
 * Gives a second layout variant its own binding type, forwarding both constructor arguments
 * unchanged to FragmentLandingBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLandingSw600dpBinding extends FragmentLandingBinding {
    public FragmentLandingSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
