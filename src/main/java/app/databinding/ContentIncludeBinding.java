/*
 * Declares the views of the content_product_details layout as public final fields. These are an
 * info area with name and description texts, two RecyclerViews for sizes and materials, an inline
 * block with a title, description and button, and an included dough section binding. The protected
 * constructor stores whatever a concrete subclass supplies, in parameter order. inflate builds
 * that layout with the default component and casts the result to this type. No dirty state is
 * tracked here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentIncludeBinding extends ViewDataBinding {
    public final android.widget.LinearLayout infoView;
    public final com.google.android.material.textview.MaterialTextView nameText;
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    public final androidx.recyclerview.widget.RecyclerView sizesRecycler;
    public final androidx.recyclerview.widget.RecyclerView materialsRecycler;
    public final androidx.constraintlayout.widget.ConstraintLayout inlineContainer;
    public final com.google.android.material.textview.MaterialTextView inlineTitle;
    public final com.google.android.material.textview.MaterialTextView inlineDescription;
    public final com.google.android.material.button.MaterialButton inlineButton;
    public final ContentDoughSelectionBinding doughSection;

    protected ContentIncludeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout infoView, com.google.android.material.textview.MaterialTextView nameText, com.google.android.material.textview.MaterialTextView descriptionText, androidx.recyclerview.widget.RecyclerView sizesRecycler, androidx.recyclerview.widget.RecyclerView materialsRecycler, androidx.constraintlayout.widget.ConstraintLayout inlineContainer, com.google.android.material.textview.MaterialTextView inlineTitle, com.google.android.material.textview.MaterialTextView inlineDescription, com.google.android.material.button.MaterialButton inlineButton, ContentDoughSelectionBinding doughSection) {
        // localFieldCount sizes the base's observer slots on behalf of the subclass.
        super(bindingComponent, root, localFieldCount);
        this.infoView = infoView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.sizesRecycler = sizesRecycler;
        this.materialsRecycler = materialsRecycler;
        this.inlineContainer = inlineContainer;
        this.inlineTitle = inlineTitle;
        this.inlineDescription = inlineDescription;
        this.inlineButton = inlineButton;
        // doughSection is a full ContentDoughSelectionBinding, so its views are reached through
        // it, for example doughSection.doughRecycler.
        this.doughSection = doughSection;
    }

    public static ContentIncludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The resource is content_product_details. The cast throws a ClassCastException if the
        // binding built for that layout is not a ContentIncludeBinding.
        return (ContentIncludeBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_product_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
