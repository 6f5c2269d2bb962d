/*
 * Declares the views and included bindings that subclasses such as ActivityMainBinding fill: the
 * drawer, the content column, the swipe-refresh view, and the toolbar, progress and navigation
 * bindings. inflate builds the binding for activity_main and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivityBinding extends ViewDataBinding {
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.LinearLayout contentView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * The last three fields are bindings, not views: toolbarBinding is an ActionBarBinding,
     * progressBinding a ProgressLayoutBinding and contentBinding a NavigationViewBinding. Their
     * views are reached through those bindings.
     */
    public final ActionBarBinding toolbarBinding;
    public final ProgressLayoutBinding progressBinding;
    public final NavigationViewBinding contentBinding;

    protected BaseActivityBinding(Object bindingComponent, View root, int localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.LinearLayout contentView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, ActionBarBinding toolbarBinding, ProgressLayoutBinding progressBinding, NavigationViewBinding contentBinding) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentView = contentView;
        this.swipeRefresh = swipeRefresh;
        this.toolbarBinding = toolbarBinding;
        this.progressBinding = progressBinding;
        this.contentBinding = contentBinding;
    }

    public static BaseActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseActivityBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
