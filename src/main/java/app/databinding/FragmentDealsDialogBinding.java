/*
 * Binds the deals dialog. An image and a floating action button are plain views, and three
 * included layouts (deal content, add-to-basket button, basket-unavailable notice) are held as
 * child bindings. All three includes sit under the root and land in slots 3, 4 and 5. The
 * constructor links each child to this binding, then invalidateAll marks this binding and every
 * child dirty. hasPendingBindings and executeBindings handle this binding's own flag first, then
 * visit the children in the fixed order content, addToBasket, unavailable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDealsDialogBinding extends ComboDealsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 and 2 are id-mapped, and 3 to 5 are includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All includes hang off slot 0. The name, slot and layout arrays are parallel, so entry i
        // of each must describe the same include.
        sIncludes.setIncludes(0, new String[] {"content_deals", "view_add_to_basket_btn", "view_basket_unavailable"}, new int[] {3, 4, 5}, new int[] {com.quavebex.dominos.R.layout.content_deals, com.quavebex.dominos.R.layout.view_add_to_basket_btn, com.quavebex.dominos.R.layout.view_basket_unavailable});
        sViewsWithIds = new SparseIntArray();
        // Only the image and the fab are found by id; the include table fills slots 3 to 5.
        sViewsWithIds.put(com.quavebex.dominos.R.id.image, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.fab, 2);
    }

    /**
     * Starts at -1 so the binding is pending before invalidateAll first sets it to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentDealsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDealsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are cast to the three child binding types in the same order as the
        // include table lists them.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (ContentDealsBinding) bindings[3]
                , (AddToBasketButtonBinding) bindings[4]
                , (ViewBasketUnavailableBinding) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Each child is linked to this binding so its rebind requests route here. These calls read
        // fields that super has just assigned.
        setContainedBinding(this.content);
        setContainedBinding(this.addToBasket);
        setContainedBinding(this.unavailable);
        setRootTag(root);
        // Called after linking, because it also invalidates the three children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Marking each child dirty makes the next pass rebind the whole dialog, not just this
        // level.
        content.invalidateAll();
        addToBasket.invalidateAll();
        unavailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check stops at the first dirty child. If any child is dirty, the dialog reports
        // pending even when its own flag is 0.
        if (content.hasPendingBindings()) {
            return true;
        }
        if (addToBasket.hasPendingBindings()) {
            return true;
        }
        if (unavailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the children run, so a new invalidation
            // during their pass sets it again.
            mDirtyFlags = 0;
        }
        // Children run in declaration order: content, then addToBasket, then unavailable.
        executeBindingsOn(content);
        executeBindingsOn(addToBasket);
        executeBindingsOn(unavailable);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
