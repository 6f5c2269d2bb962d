/*
 * Declares the view fields of a form layout and the factories that inflate it. The layout holds
 * buttons, text views, text inputs, a spinner, a fragment container, a scroll view and five
 * guidelines. Every field except progressBarLinearLayout is final and set by the protected
 * constructor; that one field is left for a subclass to assign after construction. Callers get the
 * concrete subclass through inflate, which hands the layout id and an optional component to
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class DetailFormBinding extends ViewDataBinding {
    public final MaterialButton addButton;
    public final AppCompatImageButton backButton;
    public final MaterialButton googleButtonLinearLayout;
    public final MaterialButton appleButtonLinearLayout;
    public final MaterialButton hideKeyboardButton;
    public final MaterialButton facebookButtonLinearLayout;
    public final MaterialButton closeButton;
    public final MaterialButton signInButton;
    public final MaterialTextView titleTextView;
    public final MaterialTextView forgotPasswordButton;
    public final MaterialTextView createAccountButton;
    public final MaterialTextView termsTextView;
    public final FragmentContainerView fragmentContainer;
    public final TextInputEditText emailTextInputEditText;
    public final TextInputLayout userNameInput;
    public final TextInputEditText nameInput;
    public final TextInputLayout passwordInput;
    public final MaterialTextView errorText;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final AppCompatSpinner categorySpinner;
    public final AppCompatImageView bannerImageView;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout secondaryLinearLayout;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    /**
     * Not final and not set here, so it stays null until a subclass assigns it; anything that
     * reads it during construction sees null.
     */
    public View progressBarLinearLayout;

    /**
     * Shortcut for inflating with no binding component; the boolean says whether the new root is
     * attached to viewGroup.
     */
    public static DetailFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static DetailFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout under this id yields a binding of
        // another type.
        return (DetailFormBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493008, viewGroup, z, obj);
    }

    /**
     * The parameters follow neither field order nor any grouping by type. Seven MaterialButtons,
     * seven MaterialTextViews, five Guidelines, two TextInputEditTexts, two TextInputLayouts and
     * two ConstraintLayouts are told apart only by position, so swapping two of the same type
     * still compiles but binds the wrong view.
     */
    protected DetailFormBinding(Object obj, View view, int i, MaterialButton materialButton, AppCompatImageButton appCompatImageButton, MaterialTextView materialTextView, MaterialTextView materialTextView2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, MaterialButton materialButton2, MaterialTextView materialTextView3, AppCompatImageView appCompatImageView, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, MaterialButton materialButton3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6, MaterialTextView materialTextView6, MaterialButton materialButton7, AppCompatSpinner appCompatSpinner, MaterialTextView materialTextView7, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        super(obj, view, i);
        this.closeButton = materialButton;
        this.backButton = appCompatImageButton;
        // The first two text view parameters fill createAccountButton and forgotPasswordButton;
        // titleTextView takes the third.
        this.createAccountButton = materialTextView;
        this.forgotPasswordButton = materialTextView2;
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.guidelineTop = guideline3;
        this.guidelineBottom = guideline4;
        this.guidelineCenter = guideline5;
        this.hideKeyboardButton = materialButton2;
        this.titleTextView = materialTextView3;
        this.bannerImageView = appCompatImageView;
        this.fragmentContainer = fragmentContainerView;
        this.contentLayout = constraintLayout;
        // The first edit text and input layout go to nameInput and passwordInput. The second pair,
        // at the end of the list, goes to emailTextInputEditText and userNameInput.
        this.nameInput = textInputEditText;
        this.passwordInput = textInputLayout;
        this.secondaryLinearLayout = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.signInButton = materialButton3;
        this.labelOne = materialTextView4;
        this.labelTwo = materialTextView5;
        this.addButton = materialButton4;
        this.facebookButtonLinearLayout = materialButton5;
        this.googleButtonLinearLayout = materialButton6;
        this.errorText = materialTextView6;
        this.appleButtonLinearLayout = materialButton7;
        this.categorySpinner = appCompatSpinner;
        this.termsTextView = materialTextView7;
        this.emailTextInputEditText = textInputEditText2;
        this.userNameInput = textInputLayout2;
    }
}
