/*
 * Declares the view fields of a list layout and the factories that inflate it. The fields include
 * a RecyclerView, a ScrollView, five guidelines and a nested ProgressLayoutBinding for an included
 * progress layout. inflate hands the layout id and an optional binding component to
 * inflateInternal and casts the result; the fields are final and set once by the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialButton retryButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final MaterialTextView statusText;
    public final ScrollView scrollContainer;
    public final MaterialTextView footerText;
    public final AppCompatImageView leadingIcon;
    public final AppCompatImageView trailingIcon;
    public final Guideline guidelineCenter;
    /**
     * Holds a child binding rather than a view; the subclass registers it as contained and runs
     * its bindings along with its own.
     */
    public final ProgressLayoutBinding progressInclude;
    public final MaterialTextView emptyText;

    /**
     * Shortcut for inflating with no binding component; the boolean says whether the new root is
     * attached to viewGroup.
     */
    public static ProgressListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ProgressListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout under this id yields a binding of
        // another type.
        return (ProgressListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492988, viewGroup, z, obj);
    }

    /**
     * Parameter order differs from field order: the guidelines come as top, bottom, start, end,
     * center, and emptyText arrives first. Three MaterialTextViews, two MaterialButtons, two image
     * views and five guidelines are told apart only by position.
     */
    protected ProgressListBinding(Object obj, View view, int i, MaterialTextView materialTextView, MaterialButton materialButton, RecyclerView recyclerView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, MaterialButton materialButton2, MaterialTextView materialTextView2, ProgressLayoutBinding progressLayoutBinding, ConstraintLayout constraintLayout, MaterialTextView materialTextView3, ScrollView scrollView) {
        super(obj, view, i);
        this.emptyText = materialTextView;
        this.retryButton = materialButton;
        this.itemList = recyclerView;
        this.leadingIcon = appCompatImageView;
        this.trailingIcon = appCompatImageView2;
        this.guidelineTop = guideline;
        this.guidelineBottom = guideline2;
        this.guidelineStart = guideline3;
        this.guidelineEnd = guideline4;
        this.guidelineCenter = guideline5;
        this.actionButton = materialButton2;
        this.statusText = materialTextView2;
        this.progressInclude = progressLayoutBinding;
        this.contentLayout = constraintLayout;
        this.footerText = materialTextView3;
        this.scrollContainer = scrollView;
    }
}
