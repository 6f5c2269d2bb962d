/*
 * Declares the public view fields of a toolbar-style layout: a header and a content
 * ConstraintLayout, two images, a title, subtitle and footer text, and a LinearLayout action row.
 * Being abstract and without an inflate method, it is only created as a subclass that passes these
 * views into the constructor, which stores each in one final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    /**
     * Receives the constructor's actionRow argument, the sixth view argument.
     */
    public final LinearLayout actionRow;

    public final AppCompatImageView badgeIcon;

    public final ConstraintLayout contentLayout;

    /**
     * footerText and titleText are both MaterialTextView; the constructor takes titleText second
     * and footerText last.
     */
    public final MaterialTextView footerText;

    public final ConstraintLayout headerLayout;

    /**
     * Receives the constructor's iconView argument, the first view passed in.
     */
    public final AppCompatImageView iconImage;

    /**
     * A plain TextView, unlike titleText and footerText, so its argument must be a TextView but
     * need not be a MaterialTextView.
     */
    public final TextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * headerLayout and contentLayout are both ConstraintLayout, and iconImage and badgeIcon are
     * both AppCompatImageView. Only position tells each pair apart, so a swap compiles.
     */
    protected ToolbarBindingBase(Object $view$Object, View $eventFrame$View, int $viewHeader$Int, AppCompatImageView $iconView$AppCompatImageView, MaterialTextView $titleText$MaterialTextView, ConstraintLayout $headerLayout$ConstraintLayout, TextView $subtitleText$TextView, ConstraintLayout $contentLayout$ConstraintLayout, LinearLayout $actionRow$LinearLayout, AppCompatImageView $badgeIcon$AppCompatImageView, MaterialTextView $footerText$MaterialTextView) {
        super($view$Object, $eventFrame$View, $viewHeader$Int);
        this.iconImage = $iconView$AppCompatImageView;
        this.titleText = $titleText$MaterialTextView;
        this.headerLayout = $headerLayout$ConstraintLayout;
        this.subtitleText = $subtitleText$TextView;
        this.contentLayout = $contentLayout$ConstraintLayout;
        this.actionRow = $actionRow$LinearLayout;
        this.badgeIcon = $badgeIcon$AppCompatImageView;
        this.footerText = $footerText$MaterialTextView;
    }

}
