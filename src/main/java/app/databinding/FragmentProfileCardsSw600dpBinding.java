/*
 * Reuses FragmentProfileCardsBinding's id-to-slot mapping for the sw600dp cards layout, which
 * therefore needs the same ids and view types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileCardsSw600dpBinding extends FragmentProfileCardsBinding {
    public FragmentProfileCardsSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
