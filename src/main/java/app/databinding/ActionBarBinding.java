/*
 * Gives typed access to the Toolbar of the toolbar layout. inflate builds the binding through
 * ViewDataBinding and casts it to this type, so it only succeeds when the binding made for that
 * layout is a subclass of this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ActionBarBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public static ActionBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActionBarBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
