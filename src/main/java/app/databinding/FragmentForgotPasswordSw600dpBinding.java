/*
 * Variant of the forgot-password binding for the sw600dp layout, adding nothing to
 * FragmentForgotPasswordBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentForgotPasswordSw600dpBinding extends FragmentForgotPasswordBinding {
    public FragmentForgotPasswordSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
