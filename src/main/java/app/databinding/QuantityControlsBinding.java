/*
 * Holds typed references to the quantity control views (a container, a minus and a plus image
 * button, and a text view) so callers can reach them without looking views up by id. The static
 * inflate call passes the view_quantity layout to the data binding runtime, which creates the
 * concrete binding and fills these fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityControlsBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout quantityContainer;
    public final androidx.appcompat.widget.AppCompatImageButton minusButton;
    public final androidx.appcompat.widget.AppCompatImageButton plusButton;
    public final com.google.android.material.textview.MaterialTextView quantityText;

    /**
     * Subclasses pass in views they have already resolved. localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected QuantityControlsBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout quantityContainer, androidx.appcompat.widget.AppCompatImageButton minusButton, androidx.appcompat.widget.AppCompatImageButton plusButton, com.google.android.material.textview.MaterialTextView quantityText) {
        super(bindingComponent, root, localFieldCount);
        this.quantityContainer = quantityContainer;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.quantityText = quantityText;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. The cast throws
     * ClassCastException if the runtime maps this layout to a binding of another type.
     */
    public static QuantityControlsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (QuantityControlsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.view_quantity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
