/*
 * Declares twenty-one public view references and the factory methods that inflate
 * fragment_profile_info into a binding of this type. A subclass constructor maps the layout, casts
 * its slots and passes them here by position. This constructor stores each argument in the field
 * of the same name, so the parameter order is the only link between a subclass's slot and a field.
 * The three-argument inflate forwards a null binding component to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for the fragment_profile_info layout. A subclass constructor supplies each view reference by
 * picking it from its binding array by index.
 */
public abstract class ProductListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * It is assigned once, in the constructor. Because arguments are positional, the view behind
     * each field is whatever the subclass passed in that position; for ProductDetailBinding this
     * one is the view found by R.id.detailView.
     */
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.textview.MaterialTextView titleView;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    /**
     * This field can be null: ProductDetailBinding passes null in this position, so code that
     * reads it must check for null first.
     */
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    public final androidx.constraintlayout.widget.Guideline innerGuideline;
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.appcompat.widget.AppCompatImageView moreIcon;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    public final com.google.android.material.textview.MaterialTextView footerView;

    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton, com.google.android.material.textview.MaterialTextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout, androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon, androidx.appcompat.widget.AppCompatImageView closeIcon
        , androidx.constraintlayout.widget.Guideline startGuideline, androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.Guideline topGuideline, androidx.constraintlayout.widget.Guideline bottomGuideline
        , androidx.constraintlayout.widget.Guideline centerGuideline, androidx.constraintlayout.widget.Guideline innerGuideline
        , androidx.appcompat.widget.AppCompatImageView badgeIcon, androidx.appcompat.widget.AppCompatImageView shareIcon
        , androidx.appcompat.widget.AppCompatImageView favoriteIcon, androidx.recyclerview.widget.RecyclerView itemList
        , androidx.appcompat.widget.AppCompatImageView moreIcon, androidx.core.widget.NestedScrollView scrollContainer
        , androidx.appcompat.widget.AppCompatImageButton backButton, com.google.android.material.textview.MaterialTextView subtitleView
        , com.google.android.material.textview.MaterialTextView footerView) {
        // ViewDataBinding is set up before any field is assigned, and the local field count is
        // passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        // It stores whatever the subclass passed, null included; no argument is checked.
        this.centerGuideline = centerGuideline;
        this.innerGuideline = innerGuideline;
        this.badgeIcon = badgeIcon;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.itemList = itemList;
        this.moreIcon = moreIcon;
        this.scrollContainer = scrollContainer;
        this.backButton = backButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The component returned here is not kept; null is what reaches inflateInternal.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if fragment_profile_info produces a ProductListBinding subclass. Otherwise it
        // throws ClassCastException.
        return (ProductListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_info, root, attachToRoot, bindingComponent);
    }
}
