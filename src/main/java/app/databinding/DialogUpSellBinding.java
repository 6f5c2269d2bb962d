/*
 * Holds the views of the upsell dialog layout: an image, title and description texts, a get-it
 * button and a close button. A concrete subclass passes these to the protected constructor, which
 * stores them in final fields after the ViewDataBinding setup. inflate is the static entry point
 * and builds the binding from layout_upsell with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpSellBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final com.google.android.material.textview.MaterialTextView title;
    public final com.google.android.material.textview.MaterialTextView description;
    public final com.google.android.material.button.MaterialButton getItButton;
    public final androidx.appcompat.widget.AppCompatImageButton closeBtn;

    protected DialogUpSellBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView image, com.google.android.material.textview.MaterialTextView title, com.google.android.material.textview.MaterialTextView description, com.google.android.material.button.MaterialButton getItButton, androidx.appcompat.widget.AppCompatImageButton closeBtn) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.description = description;
        this.getItButton = getItButton;
        this.closeBtn = closeBtn;
    }

    public static DialogUpSellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The created binding is cast to this type, so it must be a subclass of
        // DialogUpSellBinding.
        return (DialogUpSellBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_upsell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
