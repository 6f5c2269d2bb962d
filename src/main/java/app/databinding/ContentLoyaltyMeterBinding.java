/*
 * Binds the content_loyalty_meter layout, whose six images are exposed as stateOneImage through
 * stateSixImage. inflate builds the layout, and the public constructor calls mapBindings for a
 * seven-slot array with the root at 0 and the images at 1 to 6 in order. The private constructor
 * casts these slots into the fields. The binding carries no data: invalidateAll sets a dirty flag
 * and requests a rebind, executeBindings only clears the flag, and hasPendingBindings reports
 * whether it is set. Any change to the images has to be made through the fields, since
 * executeBindings touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ContentLoyaltyMeterBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView stateOneImage;
    public final androidx.appcompat.widget.AppCompatImageView stateTwoImage;
    public final androidx.appcompat.widget.AppCompatImageView stateThreeImage;
    public final androidx.appcompat.widget.AppCompatImageView stateFourImage;
    public final androidx.appcompat.widget.AppCompatImageView stateFiveImage;
    public final androidx.appcompat.widget.AppCompatImageView stateSixImage;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers run 1 to 6 in the same order as the field names. For example, stateFourImage
        // is mapped to 4 and read from bindings[4].
        sViewsWithIds.put(com.quavebex.dominos.R.id.stateOneImage, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.stateTwoImage, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.stateThreeImage, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.stateFourImage, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.stateFiveImage, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.stateSixImage, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    public static ContentLoyaltyMeterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentLoyaltyMeterBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_loyalty_meter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ContentLoyaltyMeterBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six images plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContentLoyaltyMeterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.stateOneImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.stateTwoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.stateThreeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.stateFourImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.stateFiveImage = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.stateSixImage = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Ensures a rebind is pending as soon as the binding is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, because no view here depends on data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports no change.
        return false;
    }
}
