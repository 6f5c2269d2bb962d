/*
 * Exposes the single message text of the basket-unavailable view. inflate passes the
 * view_basket_unavailable layout to the data binding runtime, and ViewBasketUnavailableBinding2 is
 * one concrete subclass that supplies messageText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBasketUnavailableBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView messageText;

    /**
     * Stores the message view once. The text itself is set by the code that owns the binding.
     */
    protected ViewBasketUnavailableBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }

    public static ViewBasketUnavailableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null root requires attachToRoot to be false.
        return (ViewBasketUnavailableBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.view_basket_unavailable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
