/*
 * Binds the tip content layout and holds its one RecyclerView in a public field. Unlike the other
 * concrete bindings here, it extends ViewDataBinding directly, so it declares its own field and
 * its own inflate factory. The constructor maps the root and the list into two slots, clears the
 * root's tag and schedules a first pass that only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ContentTipBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from slot 1 of the mapped array.
     */
    public final androidx.recyclerview.widget.RecyclerView tipList;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.tipList, 1);
    }

    private long mDirtyFlags = -1;

    public static ContentTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates content_tip with the default binding component; the cast holds only when the
        // binding data binding creates for that layout is this class.
        return (ContentTipBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ContentTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContentTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tipList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
