/*
 * Declares the views of the content_material_selection layout: title, price, selections and hint
 * texts, an arrow image and a RecyclerView. The protected constructor stores references supplied
 * by a subclass in parameter order. inflate returns the binding for the layout cast to this type.
 * ContentMaterialSelectionBinding2 is the subclass that fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentMaterialSelectionBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView title;
    public final com.google.android.material.textview.MaterialTextView price;
    public final com.google.android.material.textview.MaterialTextView selections;
    public final com.google.android.material.textview.MaterialTextView hint;
    public final androidx.appcompat.widget.AppCompatImageView arrow;
    public final androidx.recyclerview.widget.RecyclerView materialRecycler;

    protected ContentMaterialSelectionBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView title, com.google.android.material.textview.MaterialTextView price, com.google.android.material.textview.MaterialTextView selections, com.google.android.material.textview.MaterialTextView hint, androidx.appcompat.widget.AppCompatImageView arrow, androidx.recyclerview.widget.RecyclerView materialRecycler) {
        // localFieldCount is handed to the base unchanged.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.price = price;
        this.selections = selections;
        this.hint = hint;
        this.arrow = arrow;
        this.materialRecycler = materialRecycler;
    }

    public static ContentMaterialSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws a ClassCastException if the binding built for the layout does not extend this
        // class.
        return (ContentMaterialSelectionBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_material_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
