/*
 * Abstract holder for a layout with a single MaterialButton. The constructor stores the button a
 * subclass passes, and the static methods inflate the layout resource and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The button is stored as passed.
     */
    protected SingleButtonBinding(Object component, View view, int localFieldCount
            , MaterialButton button) {
        super(component, view, localFieldCount);
        this.button = button;
    }

    @NonNull
    public static SingleButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id through inflateInternal with the given component, which
        // may be null.
        return inflateInternal(inflater
                , 2131492917
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithComponent with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
