/*
 * Binds a ConstraintLayout root, an image found by R.id.backgroundView and a VideoView found by
 * R.id.videoView, handing all three to VideoBinding. mapBindings fills three slots, and the
 * constructor casts them, clears the root layout's tag, tags the root and calls invalidateAll().
 * No variables or observable fields are kept, so the flags are the binding's only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavebex.dominos.R;

public class VideoPlayerBinding extends VideoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // R.id.backgroundView takes slot 1 and becomes iconView; R.id.videoView takes slot 2 and
        // becomes videoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.videoView, 2);
    }

    // dirty flags; every bit is set until invalidateAll() runs
    private long dirtyFlags = -1L;

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.VideoView) bindings[2]
        );
        // rootLayout is the base field set from slot 0 by the super constructor.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the initial -1 with a single bit, and requestRebind() then schedules
            // the executeBindings() pass that resets it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted without being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
