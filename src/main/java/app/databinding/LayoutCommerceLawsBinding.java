/*
 * Binds a layout of four text items and exposes them as public final fields. Callers get an
 * instance through inflate, which inflates the layout with the default DataBindingComponent, or
 * through the public constructor with an existing root view. Both routes run mapBindings over
 * sViewsWithIds, fill the fields from slots 1 to 4 and schedule one rebind. Rebinding only resets
 * the dirty flag, since nothing is bound from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class LayoutCommerceLawsBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView aboutItem;
    public final com.google.android.material.textview.MaterialTextView legalNoticeItem;
    public final com.google.android.material.textview.MaterialTextView privacyItem;
    public final com.google.android.material.textview.MaterialTextView termsItem;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot in the bindings array, so aboutItem lands in bindings[1] and
        // termsItem in bindings[4].
        sViewsWithIds.put(com.quavebex.dominos.R.id.aboutItem, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.legalNoticeItem, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.privacyItem, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.termsItem, 4);
    }

    private long mDirtyFlags = -1;

    /**
     * When attachToRoot is false, root only supplies layout parameters and the returned view stays
     * detached.
     */
    public static LayoutCommerceLawsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutCommerceLawsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_commerce_laws, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LayoutCommerceLawsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root and indices 1 to 4 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCommerceLawsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.aboutItem = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.legalNoticeItem = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.privacyItem = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.termsItem = (com.google.android.material.textview.MaterialTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, replacing the tag cleared just before.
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
        // Returns true right after construction, since invalidateAll left the flag at 1, and false
        // once executeBindings has reset it to 0.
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
