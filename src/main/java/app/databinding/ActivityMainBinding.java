/*
 * Binds a drawer layout whose content column holds a swipe-refresh view and an included toolbar.
 * Its root also includes a progress layout and a navigation view. The three included bindings are
 * handed to BaseActivityBinding and then driven from here. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's dirty flag and then visit toolbar, progress and
 * navigation in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBinding extends BaseActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots are: 0 the root drawer, 1 contentView, 2 swipeRefresh, 3 the toolbar include
        // (nested under slot 1, the content column), 4 the progress include and 5 the
        // navigation_view include (both directly under the root). The constructor's casts rely on
        // this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_progress", "navigation_view"}, new int[] {4, 5}, new int[] {com.quavebex.dominos.R.layout.layout_progress, com.quavebex.dominos.R.layout.navigation_view});
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {3}, new int[] {com.quavebex.dominos.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.contentView, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.swipeRefresh, 2);
    }

    private long mDirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (ActionBarBinding) bindings[3]
                , (ProgressLayoutBinding) bindings[4]
                , (NavigationViewBinding) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Each include becomes a contained binding, so its rebind requests are forwarded here and
        // it runs inside this binding's executeBindings.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.progressBinding);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, so callers waiting on this binding
        // also wait for the toolbar, progress and navigation bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
