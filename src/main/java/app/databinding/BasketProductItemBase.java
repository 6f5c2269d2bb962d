/*
 * Declares the views of a basket product item: a select button, a card, a half-selection title, a
 * divider and an included ContentProductBinding. There is no inflate method and the constructor is
 * protected, so it is filled only by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasketProductItemBase extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton selectButton;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView halfSelectionTitle;
    /**
     * divider is typed only as View, so without a cast only general View properties such as
     * visibility can be set on it.
     */
    public final android.view.View divider;
    public final ContentProductBinding contentProduct;

    protected BasketProductItemBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.button.MaterialButton selectButton, com.google.android.material.card.MaterialCardView cardView, androidx.appcompat.widget.AppCompatTextView halfSelectionTitle, android.view.View divider, ContentProductBinding contentProduct) {
        super(bindingComponent, root, localFieldCount);
        this.selectButton = selectButton;
        this.cardView = cardView;
        this.halfSelectionTitle = halfSelectionTitle;
        this.divider = divider;
        this.contentProduct = contentProduct;
    }
}
