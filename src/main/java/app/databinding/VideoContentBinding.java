/*
 * Concrete binding for a layout with an image and a VideoView inside a root ConstraintLayout.
 * mapBindings fills a three-slot array, and the private constructor passes the slots to
 * VideoBinding, root included. There are no variables or observed fields, so the only state is
 * dirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class VideoContentBinding extends VideoBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    /**
     * All bits set at construction, so the binding is pending until its first execution.
     */
    private long dirtyFlags = -1L;

    static {
        // view id -> index in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Child ids take slots 1 and 2 because slot 0 is the root layout.
        viewIdToIndex.put(2131296974, 1);
        viewIdToIndex.put(2131297698, 2);
    }

    private VideoContentBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 1 is the image view, slot 0 the root layout and slot 2 the VideoView, in superclass
        // parameter order.
        super(component, view, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0], (VideoView) bindings[2]);
        // Reads the rootLayout field set by the superclass constructor, so it must follow super.
        // It clears the tag mapBindings used before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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

    public VideoContentBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Three slots: the root plus the two mapped ids.
        this(component, view, mapBindings(component, view, 3, includes, viewIdToIndex));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
