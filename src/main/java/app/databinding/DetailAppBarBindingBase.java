/*
 * Holds the views of a collapsing app bar detail screen, three of which are nested bindings for
 * included layouts, and inflates that layout. The protected constructor only copies its arguments
 * into public final fields, so a subclass decides which view fills each one. The three-argument
 * inflate hands a null binding component to the four-argument form, which inflates a fixed layout
 * resource and casts the resulting binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DetailAppBarBindingBase extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final Barrier barrier;

    public final CoordinatorLayout coordinator;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final NestedScrollView contentScroll;

    /**
     * A nested binding for an included layout rather than a plain view; the views inside that
     * layout are reached through it.
     */
    public final ContentIncludeBinding contentInclude;

    public final Guideline endGuideline;

    public final FloatingActionButton fab;

    public final AppCompatImageView imageView;

    public final AppCompatImageView logoView;

    /**
     * Shares its type with toolbarInclude, so only argument position tells them apart: the
     * constructor takes toolbarInclude first and bottomToolbarInclude last.
     */
    public final AddToBasketButtonBinding bottomToolbarInclude;

    public final AddToBasketButtonBinding toolbarInclude;

    public final Guideline startGuideline;

    /**
     * Argument order differs from field order. imageView and logoView are both AppCompatImageView,
     * and startGuideline and endGuideline are both Guideline, so swapped arguments in a subclass
     * compile and bind the wrong view.
     */
    protected DetailAppBarBindingBase(Object $view$Object, View $eventFrame$View, int $viewHeader$Int, AddToBasketButtonBinding $toolbarInclude$AddToBasketButtonBinding, AppBarLayout $appBarLayout$AppBarLayout, NestedScrollView $contentScroll$NestedScrollView, Barrier $barrier$Barrier, FloatingActionButton $fab$FloatingActionButton, CollapsingToolbarLayout $collapsingToolbar$CollapsingToolbarLayout, Guideline $startGuideline$Guideline, Guideline $endGuideline$Guideline, ContentIncludeBinding $contentInclude$ContentIncludeBinding, AppCompatImageView $imageView$AppCompatImageView, AppCompatImageView $logoView$AppCompatImageView, CoordinatorLayout $coordinator$CoordinatorLayout, AddToBasketButtonBinding $bottomToolbarInclude$AddToBasketButtonBinding) {
        super($view$Object, $eventFrame$View, $viewHeader$Int);
        this.appBarLayout = $appBarLayout$AppBarLayout;
        this.barrier = $barrier$Barrier;
        this.coordinator = $coordinator$CoordinatorLayout;
        this.collapsingToolbar = $collapsingToolbar$CollapsingToolbarLayout;
        this.contentScroll = $contentScroll$NestedScrollView;
        this.contentInclude = $contentInclude$ContentIncludeBinding;
        this.endGuideline = $endGuideline$Guideline;
        this.fab = $fab$FloatingActionButton;
        this.imageView = $imageView$AppCompatImageView;
        this.logoView = $logoView$AppCompatImageView;
        this.bottomToolbarInclude = $bottomToolbarInclude$AddToBasketButtonBinding;
        this.toolbarInclude = $toolbarInclude$AddToBasketButtonBinding;
        this.startGuideline = $startGuideline$Guideline;
    }

    public static DetailAppBarBindingBase inflate(LayoutInflater $inflater, ViewGroup $root, boolean $attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the binding component to the four-argument overload.
        return inflate($inflater, $root, $attachToParent, null);
    }

    public static DetailAppBarBindingBase inflate(LayoutInflater $inflater, ViewGroup $root, boolean $attachToParent, Object $bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // DetailAppBarBindingBase. With attachToParent false, root only supplies layout parameters
        // for the inflated view.
        return (DetailAppBarBindingBase)ViewDataBinding.inflateInternal($inflater, 2131492989, $root, $attachToParent, $bindingComponent);
    }

}
