/*
 * Adds no members of its own and builds through ViewMenuTabBinding's constructor, using the same
 * tabIcon and tabTitle slot mapping.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewMenuTabSw600dpBinding extends ViewMenuTabBinding {
    public ViewMenuTabSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
