package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
    public final ContentCheckoutBasketBinding productList;
    public final com.google.android.material.button.MaterialButton completeButton;

    protected CheckoutFragmentBinding(Object bindingComponent, View root, int localFieldCount, ContentCheckoutBasketBinding productList, com.google.android.material.button.MaterialButton completeButton) {
        super(bindingComponent, root, localFieldCount);
        this.productList = productList;
        this.completeButton = completeButton;
    }

    public static CheckoutFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CheckoutFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_checkout_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
