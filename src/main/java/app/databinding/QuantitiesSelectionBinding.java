/*
 * Binds the quantity selection layout, which exposes a title text and a value text. The class
 * holds no value of its own, so whatever valueText shows is set by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QuantitiesSelectionBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView valueText;

    protected QuantitiesSelectionBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static QuantitiesSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the quantity selection layout with the default component and returns the
        // subclass bound to it.
        return (QuantitiesSelectionBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_quantity_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
