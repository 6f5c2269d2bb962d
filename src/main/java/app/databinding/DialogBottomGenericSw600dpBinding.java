/*
 * Adds nothing to DialogBottomGenericBinding: its constructor passes both arguments straight
 * through, so the same five views are mapped.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogBottomGenericSw600dpBinding extends DialogBottomGenericBinding {
    public DialogBottomGenericSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
