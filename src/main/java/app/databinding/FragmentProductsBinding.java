/*
 * Abstract base for bindings of the product list dialog layout. It holds the close button, heading
 * and product list as final fields set once by the constructor, and inflate creates the binding
 * for fragment_product_list_dialog through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProductsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton close;
    public final com.google.android.material.textview.MaterialTextView heading;
    public final androidx.recyclerview.widget.RecyclerView productsList;

    protected FragmentProductsBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton close, com.google.android.material.textview.MaterialTextView heading, androidx.recyclerview.widget.RecyclerView productsList) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.heading = heading;
        this.productsList = productsList;
    }

    public static FragmentProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is whatever binding the library maps to that layout, cast to this base type;
        // a mismatch throws ClassCastException.
        return (FragmentProductsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_product_list_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
