/*
 * Holds the views of a basket item layout as public final fields and inflates that layout through
 * the data binding library's inflateInternal. The protected constructor only stores the views a
 * subclass hands it. The two inflate overloads differ only in whether a component is given, and
 * the shorter one passes null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class BasketItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final Guideline bottomGuideline;
    public final MaterialTextView profileCardName;
    public final MaterialTextView subtitleText;
    public final AppCompatImageButton trashButton;
    /**
     * Several parameter names differ from the fields they fill: titleText goes into
     * profileCardName and closeButton into trashButton, so match arguments by position, not by
     * name.
     */
    protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , Guideline leftGuideline
        , Guideline rightGuideline
        , Guideline bottomGuideline
        , MaterialTextView titleText
        , MaterialTextView subtitleText
        , AppCompatImageButton closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        // bottomGuideline is the fourth argument; BasketItemCardBinding passes slot 2 here and
        // slot 3 as rightGuideline, and since all three guidelines share one type, a swap would
        // still compile.
        this.bottomGuideline = bottomGuideline;
        this.profileCardName = titleText;
        this.subtitleText = subtitleText;
        this.trashButton = closeButton;
    }

    @NonNull
    public static BasketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static BasketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BasketItemBinding>inflateInternal(inflater, 2131493028, root, attachToRoot, component);
    }
}
