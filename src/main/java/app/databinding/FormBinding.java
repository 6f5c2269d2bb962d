/*
 * Declares ten references of fragment_invoice_add_edit, including an included
 * ContentInvoiceBinding, and the factory methods that inflate that layout. A concrete subclass
 * supplies every reference through the constructor, which stores each argument in the field of the
 * same name, so the parameter order is the contract. The three-argument inflate hands a null
 * binding component to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.Barrier barrier;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final com.google.android.material.textview.MaterialTextView titleView;
    /**
     * This is a nested binding, not a view, so its flags and its bindings live in that object
     * rather than in this one.
     */
    public final app.databinding.ContentInvoiceBinding footerInclude;
    public final com.google.android.material.button.MaterialButton secondaryButton;

    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier, com.google.android.material.button.MaterialButton primaryButton
        , androidx.constraintlayout.widget.Guideline startGuideline, androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.Guideline topGuideline, androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.appcompat.widget.AppCompatImageView iconView, com.google.android.material.textview.MaterialTextView titleView
        , app.databinding.ContentInvoiceBinding footerInclude, com.google.android.material.button.MaterialButton secondaryButton) {
        // ViewDataBinding is set up before any field is assigned, and the local field count tells
        // it how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.footerInclude = footerInclude;
        this.secondaryButton = secondaryButton;
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result of getDefaultComponent() is dropped, and the overload below receives null
        // instead.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only when the inflated layout yields a FormBinding subclass; otherwise
        // it throws ClassCastException. With attachToRoot true the inflated view is also added to
        // root.
        return (FormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_invoice_add_edit, root, attachToRoot, bindingComponent);
    }
}
