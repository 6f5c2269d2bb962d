/*
 * Reuses FragmentProfileDetailBinding's slots and includes for the sw600dp profile-details layout,
 * which must match them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileDetailSw600dpBinding extends FragmentProfileDetailBinding {
    public FragmentProfileDetailSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
