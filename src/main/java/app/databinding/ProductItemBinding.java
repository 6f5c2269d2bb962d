/*
 * Holds the views of a product item layout as public final fields, with one included layout held
 * as its binding, and inflates that layout through inflateInternal. A subclass hands its views to
 * the protected constructor, which stores them. The shorter inflate overload forwards the call
 * with a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for product item layouts. productLayout is a nested binding, not a view, and its own views
 * are reached through it.
 */
public abstract class ProductItemBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final AppCompatTextView titleText;
    /**
     * Typed as a plain View, so only generic view calls are available on it without a cast.
     */
    public final View line;
    public final ContentProductBinding productLayout;
    public final AppCompatImageButton closeButton;
    public final MaterialCardView cardView;
    /**
     * Match arguments by position, not by name: divider is stored in line and contentProduct in
     * productLayout, and ProductWithIncludeBinding passes its slots in this same order.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , AppCompatTextView titleText
        , View divider
        , ContentProductBinding contentProduct
        , AppCompatImageButton closeButton
        , MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.line = divider;
        this.productLayout = contentProduct;
        this.closeButton = closeButton;
        this.cardView = cardView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument casts the result to ProductItemBinding, so the inflated layout must
        // resolve to one of its subclasses.
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, 2131492941, root, attachToRoot, component);
    }
}
