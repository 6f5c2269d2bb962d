/*
 * Declares the shared reference for the checkout list item and the factory methods that inflate
 * that layout into a binding of this type. The three-argument inflate passes a null binding
 * component on to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for list_item_product_checkout. Its only reference is the included content binding.
 */
public abstract class CheckoutCardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * It is set once, from the argument a subclass takes out of its mapped bindings array.
     * Subclasses such as CheckoutBinding then register it and invalidate it along with themselves.
     */
    public final app.databinding.CheckoutContentBinding productCheckoutContainer;

    protected CheckoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.CheckoutContentBinding checkoutInclude) {
        // The local field count goes straight to ViewDataBinding, which tracks that many
        // observable fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.productCheckoutContainer = checkoutInclude;
    }

    public static CheckoutCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The component returned here is not kept; the call below passes null in its place.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static CheckoutCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException unless list_item_product_checkout yields a CheckoutCardBinding subclass.
        return (CheckoutCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_product_checkout, root, attachToRoot, bindingComponent);
    }
}
