/*
 * Declares the abstract binding for list_item_spinner_options, with a single text view, option,
 * that a subclass supplies through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSpinnerOptionsBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView option;

    /**
     * Forwards localFieldCount unchanged to the base class.
     */
    protected ListItemSpinnerOptionsBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView option) {
        super(bindingComponent, root, localFieldCount);
        this.option = option;
    }

    /**
     * The cast relies on the library building a subclass of this type for
     * list_item_spinner_options.
     */
    public static ListItemSpinnerOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemSpinnerOptionsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_spinner_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
