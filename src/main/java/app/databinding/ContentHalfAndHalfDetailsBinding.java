/*
 * Declares the views of the content_half_and_half_details layout as public final fields: a title,
 * a description, a size RecyclerView, one dough section binding, and two bindings for the first
 * and second halves. The protected constructor only stores references supplied by a subclass such
 * as ContentHalfAndHalfDetailsBinding2, in parameter order. inflate casts the binding built for
 * the layout to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentHalfAndHalfDetailsBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView halfTitle;
    public final com.google.android.material.textview.MaterialTextView halfDescription;
    public final androidx.recyclerview.widget.RecyclerView sizeRecycler;
    public final ContentDoughSelectionBinding doughSection;
    public final BasketProductItemBase firstHalf;
    public final BasketProductItemBase secondHalf;

    protected ContentHalfAndHalfDetailsBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView halfTitle, com.google.android.material.textview.MaterialTextView halfDescription, androidx.recyclerview.widget.RecyclerView sizeRecycler, ContentDoughSelectionBinding doughSection, BasketProductItemBase firstHalf, BasketProductItemBase secondHalf) {
        // localFieldCount goes to the base, which sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.halfTitle = halfTitle;
        this.halfDescription = halfDescription;
        this.sizeRecycler = sizeRecycler;
        // Child bindings are kept as bindings rather than views, so their own fields are reached
        // through them.
        this.doughSection = doughSection;
        this.firstHalf = firstHalf;
        this.secondHalf = secondHalf;
    }

    public static ContentHalfAndHalfDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The cast fails if the layout is bound to a class that does
        // not extend this one.
        return (ContentHalfAndHalfDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_half_and_half_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
