/*
 * Exposes the menu screen's views: a constraint content layout, a tab layout and a ViewPager2,
 * filter controls, a search frame, a message bar with its text and close button, and an included
 * basket-button layout. The subclass supplies all of them at construction. inflate builds the
 * whole tree from the menu fragment layout in one call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.google.android.material.button.MaterialButton filterButton;
    /**
     * Typed only as View, so code using it can rely only on View methods such as visibility, not
     * on any widget API.
     */
    public final android.view.View filterIndicator;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final android.widget.FrameLayout searchLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingFilterButton;
    public final android.widget.LinearLayout messageLayout;
    public final com.google.android.material.textview.MaterialTextView messageText;
    public final androidx.appcompat.widget.AppCompatImageButton closeMessageButton;
    /**
     * Nested binding for the included basket layout; its inner views are reached through this
     * object.
     */
    public final ViewBasketBtnBinding basketLayout;

    protected MenuBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.button.MaterialButton filterButton, android.view.View filterIndicator, androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.FrameLayout searchLayout, com.google.android.material.floatingactionbutton.FloatingActionButton floatingFilterButton, android.widget.LinearLayout messageLayout, com.google.android.material.textview.MaterialTextView messageText, androidx.appcompat.widget.AppCompatImageButton closeMessageButton, ViewBasketBtnBinding basketLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.filterButton = filterButton;
        this.filterIndicator = filterIndicator;
        this.viewPager = viewPager;
        this.searchLayout = searchLayout;
        this.floatingFilterButton = floatingFilterButton;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
        this.closeMessageButton = closeMessageButton;
        this.basketLayout = basketLayout;
    }

    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Resolves the menu fragment layout. The returned object is the subclass the binding
        // system created for that layout, seen through this type.
        return (MenuBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
