/*
 * Binds the views of the content_deals layout to typed public fields, so callers reach them
 * without looking them up by id. inflate builds the layout with the default component. The public
 * constructor then has mapBindings collect the root and the five id-tagged views into an array,
 * and the private constructor casts each slot into its field. No variables are bound and no fields
 * are observed, so the only state is a dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ContentDealsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout infoContainer;
    public final com.google.android.material.textview.MaterialTextView title;
    public final com.google.android.material.textview.MaterialTextView description;
    public final com.google.android.material.textview.MaterialTextView terms;
    public final androidx.recyclerview.widget.RecyclerView recycler;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor. For example, title
        // maps to slot 2, so bindings[2] is read as a MaterialTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.infoContainer, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.title, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.description, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.terms, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.recycler, 5);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public static ContentDealsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentDealsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_deals, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ContentDealsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 holds the root and slots 1 to 5 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentDealsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.infoContainer = (android.widget.LinearLayout) bindings[1];
        this.title = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.description = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.terms = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty at once, so a rebind is scheduled as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
            // Nothing is bound from data, so clearing the flag is the whole rebind.
            // hasPendingBindings returns false from here on until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observed field can report a change here.
        return false;
    }
}
