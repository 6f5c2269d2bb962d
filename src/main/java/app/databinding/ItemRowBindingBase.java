/*
 * Holds the views of a list row: two guidelines, an image, a name text and a button. It also
 * inflates that row layout. The protected constructor copies its arguments into public final
 * fields. The three-argument inflate passes a null binding component to the four-argument form,
 * which inflates a fixed layout resource and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemRowBindingBase extends ViewDataBinding {

    public final MaterialButton priceButton;

    public final Guideline endGuideline;

    public final AppCompatImageView productImage;

    public final AppCompatTextView productName;

    public final Guideline startGuideline;

    /**
     * Parameter names differ from the fields they fill: iconView goes to productImage,
     * actionButton to priceButton and labelText to productName. The two Guideline arguments are
     * distinguished only by order, start first.
     */
    protected ItemRowBindingBase(Object $view$Object, View $eventFrame$View, int $viewHeader$Int, Guideline $startGuideline$Guideline, Guideline $endGuideline$Guideline, AppCompatImageView $iconView$AppCompatImageView, MaterialButton $actionButton$MaterialButton, AppCompatTextView $labelText$AppCompatTextView) {
        super($view$Object, $eventFrame$View, $viewHeader$Int);
        this.startGuideline = $startGuideline$Guideline;
        this.endGuideline = $endGuideline$Guideline;
        this.productImage = $iconView$AppCompatImageView;
        this.priceButton = $actionButton$MaterialButton;
        this.productName = $labelText$AppCompatTextView;
    }

    public static ItemRowBindingBase inflate(LayoutInflater $inflater, ViewGroup $root, boolean $attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the binding component to the four-argument overload.
        return inflate($inflater, $root, $attachToParent, null);
    }

    public static ItemRowBindingBase inflate(LayoutInflater $inflater, ViewGroup $root, boolean $attachToParent, Object $bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is not an
        // ItemRowBindingBase.
        return (ItemRowBindingBase)ViewDataBinding.inflateInternal($inflater, 2131493064, $root, $attachToParent, $bindingComponent);
    }

}
