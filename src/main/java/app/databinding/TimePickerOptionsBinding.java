/*
 * Binds a layout holding only a RecyclerView for the time picker options. It offers two inflate
 * overloads, both backed by the content_spinner layout and the data binding runtime, and the
 * shorter one forwards to the full one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerOptionsBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView optionsRecyclerView;

    protected TimePickerOptionsBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView optionsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.optionsRecyclerView = optionsRecyclerView;
    }

    /**
     * Forwards with a null root and attachToRoot false. The view is left detached and gets no
     * layout params from a parent, so the caller must add it somewhere itself.
     */
    public static TimePickerOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimePickerOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Every inflation path passes through this overload, so it is the only place the layout
        // resource is named.
        return (TimePickerOptionsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_spinner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
