package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the checkout upsell dialog: title and description texts, a product RecyclerView, "get it"
 * and cancel buttons, and the binding of an included quantity control. inflate passes the
 * layout_upsell_checkout layout to the data binding runtime, which builds the concrete binding and
 * passes each view, plus the nested QuantityControlsBinding, to the protected constructor.
 */
public abstract class UpSellDialogBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView titleTextView;
    public final com.google.android.material.textview.MaterialTextView descriptionTextView;
    public final androidx.recyclerview.widget.RecyclerView productsRecyclerView;
    public final com.google.android.material.button.MaterialButton getItButton;
    public final com.google.android.material.button.MaterialButton cancelButton;
    /**
     * This is a nested binding, and it has a field of the same name. The constraint layout is
     * therefore reached as quantityContainer.quantityContainer, while the plus and minus buttons
     * are quantityContainer.plusButton and quantityContainer.minusButton.
     */
    public final QuantityControlsBinding quantityContainer;

    /**
     * getItButton and cancelButton are both MaterialButton, so their position in this call decides
     * which field gets which button.
     */
    protected UpSellDialogBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView titleTextView, com.google.android.material.textview.MaterialTextView descriptionTextView, androidx.recyclerview.widget.RecyclerView productsRecyclerView, com.google.android.material.button.MaterialButton getItButton, com.google.android.material.button.MaterialButton cancelButton, QuantityControlsBinding quantityContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.productsRecyclerView = productsRecyclerView;
        this.getItButton = getItButton;
        this.cancelButton = cancelButton;
        this.quantityContainer = quantityContainer;
    }

    public static UpSellDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The included quantity controls are created as part of this inflation, so no separate
        // QuantityControlsBinding.inflate call is needed for them.
        return (UpSellDialogBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_upsell_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
