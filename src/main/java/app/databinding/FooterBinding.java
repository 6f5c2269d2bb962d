/*
 * Abstract holder for a footer layout: a root ConstraintLayout, a divider view, a message text and
 * an ActionBarBinding for an included layout. The constructor only stores what subclasses pass in.
 * The static methods inflate the footer's layout resource and return the binding the data binding
 * library builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FooterBinding extends ViewDataBinding {

    /**
     * This is a nested binding rather than a view. The included layout's own widgets are reached
     * through it.
     */
    @NonNull
    public final ActionBarBinding actionBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Parameters arrive as rootLayout, divider, messageText and then actionBar, which is not the
     * field declaration order.
     */
    protected FooterBinding(Object component, View view, int localFieldCount
            , ConstraintLayout rootLayout, View divider, MaterialTextView messageText
            , ActionBarBinding actionBar) {
        super(component, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.messageText = messageText;
        this.actionBar = actionBar;
    }

    @NonNull
    public static FooterBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater
                , 2131493058
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
