/*
 * Abstract base that holds the five widgets of a selectable row: a check box, an image and three
 * text views. Subclasses find the views and pass them up through the constructor, which only
 * stores them. Callers get an instance through the static inflate methods, which inflate the row's
 * layout resource through the data binding library and return the binding it builds for that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox selectionButton;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final AppCompatTextView productName;
    @NonNull
    public final AppCompatTextView productDescription;
    @NonNull
    public final AppCompatTextView tertiaryText;

    /**
     * Parameter names differ from field names: checkBox becomes selectionButton, imageView becomes
     * productImage, primaryText becomes productName and secondaryText becomes productDescription.
     */
    protected CheckableItemBinding(Object component, View view, int localFieldCount
            , AppCompatCheckBox checkBox, AppCompatImageView imageView
            , AppCompatTextView primaryText, AppCompatTextView secondaryText
            , AppCompatTextView tertiaryText) {
        super(component, view, localFieldCount);
        this.selectionButton = checkBox;
        this.productImage = imageView;
        this.productName = primaryText;
        this.productDescription = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @NonNull
    public static CheckableItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater
                , 2131493057
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
