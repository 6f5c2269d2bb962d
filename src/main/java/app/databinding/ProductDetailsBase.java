/*
 * Holds the views of the half-and-half dialog layout: a coordinator with an app bar and collapsing
 * toolbar, a floating close button, an image, constraint helpers and three nested bindings for
 * included layouts. Callers reach the included layouts' views through those nested bindings. Only
 * the views listed here are direct fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailsBase extends ViewDataBinding {
    /**
     * One of three nested bindings, with halfContent and viewBasketUnavailable; each owns its own
     * views and bindings.
     */
    public final AddToBasketButtonBinding addToBasketButton;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * The barrier and the two guidelines are constraint helpers; they position other views and
     * draw nothing themselves.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton closeButton;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    public final androidx.constraintlayout.widget.Guideline guidelineCenter;
    public final ContentHalfAndHalfDetailsBinding halfContent;
    public final androidx.appcompat.widget.AppCompatImageView halfImage;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final ViewBasketUnavailableBinding viewBasketUnavailable;

    protected ProductDetailsBase(Object bindingComponent, View root, int localFieldCount, AddToBasketButtonBinding addToBasketButton, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.constraintlayout.widget.Barrier barrier, com.google.android.material.floatingactionbutton.FloatingActionButton closeButton, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, androidx.constraintlayout.widget.Guideline guidelineStart, androidx.constraintlayout.widget.Guideline guidelineCenter, ContentHalfAndHalfDetailsBinding halfContent, androidx.appcompat.widget.AppCompatImageView halfImage, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, ViewBasketUnavailableBinding viewBasketUnavailable) {
        // The subclass supplies every view and nested binding already built; none are created
        // here.
        super(bindingComponent, root, localFieldCount);
        this.addToBasketButton = addToBasketButton;
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.closeButton = closeButton;
        this.collapsingToolbar = collapsingToolbar;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.halfContent = halfContent;
        this.halfImage = halfImage;
        this.coordinator = coordinator;
        this.viewBasketUnavailable = viewBasketUnavailable;
    }

    public static ProductDetailsBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the half-and-half dialog layout. The cast succeeds because the binding for that
        // layout extends this class.
        return (ProductDetailsBase) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_half_and_half_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
