/*
 * Exposes the deals dialog's image and action button alongside three nested bindings for its
 * included sections. A subclass constructor fixes all of them once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComboDealsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    /**
     * Each of these three is the binding of an included layout, so its inner views sit one field
     * further down.
     */
    public final ContentDealsBinding content;
    public final AddToBasketButtonBinding addToBasket;
    public final ViewBasketUnavailableBinding unavailable;

    protected ComboDealsBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView image, com.google.android.material.floatingactionbutton.FloatingActionButton fab, ContentDealsBinding content, AddToBasketButtonBinding addToBasket, ViewBasketUnavailableBinding unavailable) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.fab = fab;
        this.content = content;
        this.addToBasket = addToBasket;
        this.unavailable = unavailable;
    }

    /**
     * Inflates the deals dialog layout with the default component; with attachToRoot false, the
     * view stays detached for the caller to add.
     */
    public static ComboDealsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ComboDealsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_deals_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
