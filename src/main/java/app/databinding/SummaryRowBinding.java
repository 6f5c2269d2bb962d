/*
 * Abstract holder for a row layout with four text views and one guideline. Subclasses pass the
 * views to the constructor, which only stores them. The static methods inflate the row's layout
 * resource and return the binding built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SummaryRowBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * titleText is the first parameter but is assigned last. Subclasses pass title, subtitle,
     * guideline, detail and value in that order, and the four text views share one type, so a swap
     * still compiles.
     */
    protected SummaryRowBinding(Object component, View view, int localFieldCount
            , MaterialTextView titleText, MaterialTextView subtitleText, Guideline guideline
            , MaterialTextView detailText, MaterialTextView valueText) {
        super(component, view, localFieldCount);
        this.subtitleText = subtitleText;
        this.guideline = guideline;
        this.detailText = detailText;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    @NonNull
    public static SummaryRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater
                , 2131493031
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithComponent with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
