/*
 * Declares the abstract binding for list_item_size, with its container, image, overlay view and
 * image text as final fields. A subclass fills these through the protected constructor, and
 * inflate returns the instance the library builds for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSizeBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout vSize;
    public final androidx.appcompat.widget.AppCompatImageView imgSize;
    public final android.view.View overlayView;
    public final com.google.android.material.textview.MaterialTextView imgText;

    /**
     * Stores the four views in the order given and passes localFieldCount to the base class for
     * its observed-field tracking.
     */
    protected ListItemSizeBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout vSize, androidx.appcompat.widget.AppCompatImageView imgSize, android.view.View overlayView, com.google.android.material.textview.MaterialTextView imgText) {
        super(bindingComponent, root, localFieldCount);
        this.vSize = vSize;
        this.imgSize = imgSize;
        this.overlayView = overlayView;
        this.imgText = imgText;
    }

    public static ListItemSizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListItemSizeBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.list_item_size, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
