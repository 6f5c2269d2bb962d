/*
 * Declares the abstract binding for the list_item_dough layout, exposing its image, title,
 * description and radio button views as final fields. A subclass locates the views and passes them
 * to the protected constructor, and callers get an instance through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemDoughBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imgPan;
    public final com.google.android.material.textview.MaterialTextView tvTitlePan;
    public final com.google.android.material.textview.MaterialTextView tvDescriptionPan;
    public final com.google.android.material.radiobutton.MaterialRadioButton checkBoxPan;

    /**
     * Stores the views exactly as a subclass passes them and forwards localFieldCount to the base
     * class, which sizes its observed-field tracking from it.
     */
    protected ListItemDoughBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView imgPan, com.google.android.material.textview.MaterialTextView tvTitlePan, com.google.android.material.textview.MaterialTextView tvDescriptionPan, com.google.android.material.radiobutton.MaterialRadioButton checkBoxPan) {
        super(bindingComponent, root, localFieldCount);
        this.imgPan = imgPan;
        this.tvTitlePan = tvTitlePan;
        this.tvDescriptionPan = tvDescriptionPan;
        this.checkBoxPan = checkBoxPan;
    }

    /**
     * The cast succeeds only when the library's binding lookup for list_item_dough yields this
     * type.
     */
    public static ListItemDoughBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemDoughBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_dough, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
