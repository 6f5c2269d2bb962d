/*
 * Holds the three buttons of the delivery method dialog layout: a header cancel button and the
 * delivery and carry-out choices. The fields are final and set once by the protected constructor
 * of a concrete subclass. inflate is the static factory that builds the binding from
 * layout_custom_delivery_method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryMethodDialogBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton headerCancelButton;
    public final com.google.android.material.button.MaterialButton delivery;
    public final com.google.android.material.button.MaterialButton carryOut;

    protected DeliveryMethodDialogBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton headerCancelButton, com.google.android.material.button.MaterialButton delivery, com.google.android.material.button.MaterialButton carryOut) {
        super(bindingComponent, root, localFieldCount);
        this.headerCancelButton = headerCancelButton;
        this.delivery = delivery;
        this.carryOut = carryOut;
    }

    public static DeliveryMethodDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component and casts the created binding to this type.
        return (DeliveryMethodDialogBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_custom_delivery_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
