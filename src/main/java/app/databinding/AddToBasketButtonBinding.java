/*
 * Typed access to the add-to-basket button layout: a ConstraintLayout container and two
 * MaterialTextViews, editText and basketPrice. inflate builds the binding for
 * view_add_to_basket_btn and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AddToBasketButtonBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout addToBasketContainer;
    /**
     * editText is a MaterialTextView, not an editable field.
     */
    public final com.google.android.material.textview.MaterialTextView editText;
    public final com.google.android.material.textview.MaterialTextView basketPrice;

    protected AddToBasketButtonBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout addToBasketContainer, com.google.android.material.textview.MaterialTextView editText, com.google.android.material.textview.MaterialTextView basketPrice) {
        super(bindingComponent, root, localFieldCount);
        this.addToBasketContainer = addToBasketContainer;
        this.editText = editText;
        this.basketPrice = basketPrice;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    public static AddToBasketButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AddToBasketButtonBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.view_add_to_basket_btn, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
