/*
 * Binds the navigation layout in two steps. Static tables map thirteen view ids and one included
 * layout to slots in an array that mapBindings fills from the inflated tree, and the private
 * constructor casts each slot into a public field. A single dirty-flag word, guarded by the
 * instance lock, records whether a rebind is due. invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it; both forward to the included binding so the two stay in step. No
 * variables or observed fields are bound, so a binding pass only resets state and runs the nested
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class NavigationViewBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView accountItem;
    public final com.google.android.material.textview.MaterialTextView profileTab;
    public final com.google.android.material.textview.MaterialTextView trackerItem;
    public final com.google.android.material.textview.MaterialTextView gameItem;
    public final com.google.android.material.textview.MaterialTextView loyaltyItem;
    public final androidx.appcompat.widget.AppCompatImageView promoBanner;
    public final androidx.appcompat.widget.AppCompatImageButton callButton;
    public final androidx.appcompat.widget.AppCompatImageButton emailButton;
    public final androidx.appcompat.widget.AppCompatImageButton facebookButton;
    public final androidx.appcompat.widget.AppCompatImageButton instagramButton;
    public final androidx.appcompat.widget.AppCompatImageButton twitterButton;
    public final androidx.appcompat.widget.AppCompatImageButton whatsappButton;
    public final androidx.appcompat.widget.AppCompatImageButton mapsButton;
    public final LayoutCommerceLawsBinding navigationMenu;

    /**
     * Describes the included layout: which parent slot holds it, its layout name, its target slot
     * and its resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 15 equals the slot count: slot 0 for the root, 1 to 13 for the id-mapped views and
        // 14 for the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits in the root view, slot 0, and its binding lands in slot 14.
        sIncludes.setIncludes(0, new String[] {"layout_commerce_laws"}, new int[] {14}, new int[] {com.quavebex.dominos.R.layout.layout_commerce_laws});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.accountItem, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.profileTab, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.trackerItem, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.gameItem, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.loyaltyItem, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.promoBanner, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.callButton, 7);
        sViewsWithIds.put(com.quavebex.dominos.R.id.emailButton, 8);
        sViewsWithIds.put(com.quavebex.dominos.R.id.facebookButton, 9);
        sViewsWithIds.put(com.quavebex.dominos.R.id.instagramButton, 10);
        sViewsWithIds.put(com.quavebex.dominos.R.id.twitterButton, 11);
        sViewsWithIds.put(com.quavebex.dominos.R.id.whatsappButton, 12);
        sViewsWithIds.put(com.quavebex.dominos.R.id.mapsButton, 13);
    }

    /**
     * -1 has all 64 bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    public static NavigationViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (NavigationViewBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.navigation_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NavigationViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 15-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NavigationViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.accountItem = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.profileTab = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.trackerItem = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.gameItem = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.loyaltyItem = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.promoBanner = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.callButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[7];
        this.emailButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[8];
        this.facebookButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[9];
        this.instagramButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
        this.twitterButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[11];
        this.whatsappButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[12];
        this.mapsButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[13];
        this.navigationMenu = (LayoutCommerceLawsBinding) bindings[14];
        ((View) bindings[0]).setTag(null);
        // Links the included binding to this one as its container, so rebind requests from it go
        // through this binding, and does so before invalidateAll forwards to it.
        setContainedBinding(this.navigationMenu);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked. The nested invalidation and the rebind request run after
        // the lock is released.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Without this, the included layout would keep its old state when only this binding is
        // invalidated.
        navigationMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending here, so callers waiting on
        // hasPendingBindings also wait for the include.
        if (navigationMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag first, so an invalidation made during the nested pass sets it again and
        // is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work; this layout binds no expressions of its own.
        executeBindingsOn(navigationMenu);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so any change notification is reported as needing no rebind.
        return false;
    }
}
