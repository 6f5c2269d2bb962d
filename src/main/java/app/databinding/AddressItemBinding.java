/*
 * Holds the views of an address item layout as public final fields and inflates that layout into a
 * binding through the data binding library. A subclass looks up each view and passes it to the
 * protected constructor, which only stores them. The two inflate overloads hand the layout
 * reference, parent and attach flag to inflateInternal, which returns the concrete subclass for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AddressItemBinding extends ViewDataBinding {

    public final MaterialTextView labelText;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView endIcon;
    public final MaterialTextView subtitleText;
    public final MaterialButton actionButton;
    /**
     * Parameters are stored in the order received, and AddressCardBinding passes them from its
     * bindings array in this same order, so adding a view means changing both lists together.
     */
    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialTextView labelText
        , Guideline leftGuideline
        , Guideline rightGuideline
        , AppCompatImageView startIcon
        , AppCompatImageView endIcon
        , MaterialTextView subtitleText
        , MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so this overload never carries a custom DataBindingComponent.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, 2131493055, root, attachToRoot, component);
    }
}
