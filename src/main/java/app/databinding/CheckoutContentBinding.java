/*
 * Gives final-field access to the views of a product row in checkout, including a nested binding
 * for its quantity controls. A subclass constructor fills the fields once from the inflated
 * layout. inflate is the entry point: it returns that subclass, built through the library's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutContentBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final androidx.appcompat.widget.AppCompatImageView imageHalf;
    public final com.google.android.material.checkbox.MaterialCheckBox partyCutCheckbox;
    public final com.google.android.material.textview.MaterialTextView title;
    public final com.google.android.material.textview.MaterialTextView description;
    public final com.google.android.material.textview.MaterialTextView doughDescription;
    public final com.google.android.material.textview.MaterialTextView oldPrice;
    public final com.google.android.material.textview.MaterialTextView price;
    /**
     * Binding of an included layout; its views are reached through this object, not through fields
     * on this class.
     */
    public final QuantityControlsBinding quantityControls;

    /**
     * Views are assigned in parameter order. The two image views share one type and the five text
     * views share another. Passing two of the same type in swapped positions would still compile,
     * but it would put the wrong view in a field.
     */
    protected CheckoutContentBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView image, androidx.appcompat.widget.AppCompatImageView imageHalf, com.google.android.material.checkbox.MaterialCheckBox partyCutCheckbox, com.google.android.material.textview.MaterialTextView title, com.google.android.material.textview.MaterialTextView description, com.google.android.material.textview.MaterialTextView doughDescription, com.google.android.material.textview.MaterialTextView oldPrice, com.google.android.material.textview.MaterialTextView price, QuantityControlsBinding quantityControls) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.imageHalf = imageHalf;
        this.partyCutCheckbox = partyCutCheckbox;
        this.title = title;
        this.description = description;
        this.doughDescription = doughDescription;
        this.oldPrice = oldPrice;
        this.price = price;
        this.quantityControls = quantityControls;
    }

    /**
     * The cast assumes the layout maps to a subclass of this type; otherwise it throws
     * ClassCastException.
     */
    public static CheckoutContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CheckoutContentBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_product_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
