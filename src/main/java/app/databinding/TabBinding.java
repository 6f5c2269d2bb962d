/*
 * Binds a single menu tab made of an icon image view and a title text. inflate passes the
 * view_menu_tab layout to the data binding runtime. ViewMenuTabBinding is one concrete subclass,
 * and it fills both fields from the views it looks up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TabBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView tabIcon;
    public final com.google.android.material.textview.MaterialTextView tabTitle;

    /**
     * Only stores the two views; the icon and title are set by the code that owns the tab.
     */
    protected TabBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView tabIcon, com.google.android.material.textview.MaterialTextView tabTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    public static TabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns a new tab binding each time it is called, for example once per tab.
        return (TabBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.view_menu_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
