/*
 * Abstract holder for a large screen layout. It includes a MotionLayout, a ViewPager2, several
 * cards, layouts, buttons, text views and guidelines. It also keeps three nested bindings for
 * included layouts: two of type ToolbarBindingBase and one ProgressLayoutBinding. The constructor
 * takes every widget in a fixed order and stores each one in a public final field. The static
 * methods inflate the screen's layout resource and return the binding built for it. No rebinding
 * logic lives here; that is left to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton itemButton;

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton footerButton;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineInner;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final MaterialCardView itemCard;

    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialTextView itemText;
    @NonNull
    public final MaterialTextView summaryText;

    /**
     * Two fields share ToolbarBindingBase. They are told apart only by their position in the
     * constructor.
     */
    @NonNull
    public final ToolbarBindingBase bottomBinding;
    @NonNull
    public final ToolbarBindingBase detailBinding;

    /**
     * Nested binding for an included layout, not a view. Its widgets are reached through it.
     */
    @NonNull
    public final ProgressLayoutBinding headerBinding;

    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ConstraintLayout summaryLayout;

    /**
     * Root of the motion-driven part of the layout. Code animating the screen goes through this
     * field.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Takes 30 widgets and nested bindings after localFieldCount, in an order that follows neither
     * the field declarations nor the names. Many neighbours share a type, such as the six
     * guidelines or the four cards. A subclass that swaps two of them still compiles but binds the
     * wrong views, so the argument order must match the layout exactly.
     */
    protected MainScreenBinding(Object component, View view, int localFieldCount
            , AppCompatImageView backImage,
            ProgressLayoutBinding headerBinding, ViewPager2 pager, FloatingActionButton addButton, AppCompatImageButton closeButton, ConstraintLayout summaryLayout, MaterialCardView summaryCard, MaterialButton confirmButton, MaterialTextView summaryText, ConstraintLayout detailLayout, ToolbarBindingBase detailBinding, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineMiddle, Guideline guidelineInner, MotionLayout motionLayout, MaterialCardView itemCard, ConstraintLayout itemLayout, MaterialTextView itemText, AppCompatImageButton itemButton, ConstraintLayout footerLayout, MaterialButton footerButton, MaterialTextView footerText, ConstraintLayout bottomLayout, ToolbarBindingBase bottomBinding, MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView cardThree) {
        super(component, view, localFieldCount);
        this.backImage = backImage;
        this.headerBinding = headerBinding;
        this.pager = pager;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.summaryLayout = summaryLayout;
        this.summaryCard = summaryCard;
        this.confirmButton = confirmButton;
        this.summaryText = summaryText;
        this.detailLayout = detailLayout;
        this.detailBinding = detailBinding;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineInner = guidelineInner;
        this.motionLayout = motionLayout;
        this.itemCard = itemCard;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
        this.itemButton = itemButton;
        this.footerLayout = footerLayout;
        this.footerButton = footerButton;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.bottomBinding = bottomBinding;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
    }

    @NonNull
    public static MainScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater
                , 2131492984
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    /**
     * Declared after the static methods but still assigned in the constructor, as every final
     * field must be.
     */
    @NonNull
    public final MaterialCardView summaryCard;
}
