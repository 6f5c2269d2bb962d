/*
 * Holds the views of a form layout: text inputs with their layouts, three checkable rows, a
 * fragment container, guidelines, labels and several buttons. It also inflates that layout. The
 * protected constructor copies each argument into one public final field and runs no checks, so a
 * null argument leaves its field null. Several parameter names differ from the fields they fill,
 * so a subclass must pass views by position, not by field name. The three-argument inflate
 * forwards a null binding component to the four-argument form, which inflates a fixed layout
 * resource and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class EditFormBindingBase extends ViewDataBinding {

    /**
     * Filled from the fifth view argument, after submitButton, clearButton and the first edit text
     * with its layout.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    /**
     * Receives the constructor's fragmentContainer argument, the view that hosts a fragment within
     * this form.
     */
    public final FragmentContainerView consentContainer;

    public final ScrollView scrollView;

    /**
     * checkBoxOne, checkBoxTwo and checkBoxThree share the type AppCompatCheckedTextView. The
     * constructor takes them early, in the middle and last, so only position separates them.
     */
    public final AppCompatCheckedTextView checkBoxTwo;

    public final AppCompatCheckedTextView checkBoxOne;

    public final AppCompatCheckedTextView checkBoxThree;

    /**
     * Seven MaterialButton fields (submit, cancel, next, back, help, done, skip) are told apart
     * only by argument position, so a swap compiles and wires the wrong button.
     */
    public final MaterialButton submitButton;

    public final MaterialTextView subtitleText;

    public final AppCompatImageButton clearButton;

    public final MaterialButton cancelButton;

    public final TextInputEditText codeEdit;

    /**
     * Receives the constructor's codeLayout argument.
     */
    public final TextInputLayout passwordInput;

    /**
     * labelOne, labelTwo, titleText, subtitleText, hintText and footerText are all
     * MaterialTextView and depend on argument order in the same way.
     */
    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialButton backButton;

    public final MaterialTextView titleText;

    public final MaterialButton helpButton;

    public final MaterialButton doneButton;

    public final MaterialTextView hintText;

    /**
     * Receives the constructor's nameEdit argument, the third argument after the three leading
     * ones.
     */
    public final TextInputEditText birthdayEdt;

    /**
     * The five guidelines arrive as consecutive arguments in the order start, top, end, bottom,
     * center. They share one type, so that order alone decides which field each lands in.
     */
    public final Guideline guidelineStart;

    public final TextInputLayout nameLayout;

    public final Guideline guidelineTop;

    public final Guideline guidelineEnd;

    public final Guideline guidelineBottom;

    public final Guideline guidelineCenter;

    public final MaterialButton nextButton;

    public final TextInputEditText noteEdit;

    /**
     * Receives the constructor's noteLayout argument.
     */
    public final TextInputLayout lastNameInput;

    public final TextInputEditText zipEdit;

    /**
     * Receives the constructor's zipLayout argument.
     */
    public final TextInputLayout passwordVerifyInput;

    public final TextInputEditText emailEdit;

    /**
     * Receives the constructor's emailLayout argument.
     */
    public final TextInputLayout emailInput;

    public final TextInputEditText phoneEdit;

    /**
     * Receives the constructor's phoneLayout argument.
     */
    public final TextInputLayout firstNameInput;

    public final MaterialButton skipButton;

    public final MaterialTextView footerText;

    /**
     * Example of the name mapping: whatever a subclass passes as phoneLayout ends up in
     * firstNameInput, and codeLayout ends up in passwordInput.
     */
    protected EditFormBindingBase(Object $view$Object, View $eventFrame$View, int $viewHeader$Int, MaterialButton $submitButton$MaterialButton, AppCompatImageButton $clearButton$AppCompatImageButton, TextInputEditText $nameEdit$TextInputEditText, TextInputLayout $nameLayout$TextInputLayout, ConstraintLayout $rootLayout$ConstraintLayout, MaterialButton $cancelButton$MaterialButton, MaterialTextView $titleText$MaterialTextView, TextInputEditText $emailEdit$TextInputEditText, TextInputLayout $emailLayout$TextInputLayout, TextInputEditText $phoneEdit$TextInputEditText, TextInputLayout $phoneLayout$TextInputLayout, AppCompatCheckedTextView $checkBoxOne$AppCompatCheckedTextView, Guideline $guidelineStart$Guideline, Guideline $guidelineTop$Guideline, Guideline $guidelineEnd$Guideline, Guideline $guidelineBottom$Guideline, Guideline $guidelineCenter$Guideline, MaterialButton $nextButton$MaterialButton, MaterialTextView $subtitleText$MaterialTextView, TextInputEditText $noteEdit$TextInputEditText, TextInputLayout $noteLayout$TextInputLayout, AppCompatImageView $iconView$AppCompatImageView, FragmentContainerView $fragmentContainer$FragmentContainerView, TextInputEditText $codeEdit$TextInputEditText, TextInputLayout $codeLayout$TextInputLayout, TextInputEditText $zipEdit$TextInputEditText, TextInputLayout $zipLayout$TextInputLayout, ScrollView $scrollView$ScrollView, AppCompatCheckedTextView $checkBoxTwo$AppCompatCheckedTextView, MaterialTextView $labelOne$MaterialTextView, MaterialTextView $labelTwo$MaterialTextView, MaterialButton $backButton$MaterialButton, MaterialButton $helpButton$MaterialButton, MaterialButton $doneButton$MaterialButton, MaterialTextView $hintText$MaterialTextView, MaterialButton $skipButton$MaterialButton, MaterialTextView $footerText$MaterialTextView, AppCompatCheckedTextView $checkBoxThree$AppCompatCheckedTextView) {
        super($view$Object, $eventFrame$View, $viewHeader$Int);
        this.submitButton = $submitButton$MaterialButton;
        this.clearButton = $clearButton$AppCompatImageButton;
        this.birthdayEdt = $nameEdit$TextInputEditText;
        this.nameLayout = $nameLayout$TextInputLayout;
        this.rootLayout = $rootLayout$ConstraintLayout;
        this.cancelButton = $cancelButton$MaterialButton;
        this.titleText = $titleText$MaterialTextView;
        this.emailEdit = $emailEdit$TextInputEditText;
        this.emailInput = $emailLayout$TextInputLayout;
        this.phoneEdit = $phoneEdit$TextInputEditText;
        this.firstNameInput = $phoneLayout$TextInputLayout;
        this.checkBoxOne = $checkBoxOne$AppCompatCheckedTextView;
        this.guidelineStart = $guidelineStart$Guideline;
        this.guidelineTop = $guidelineTop$Guideline;
        this.guidelineEnd = $guidelineEnd$Guideline;
        this.guidelineBottom = $guidelineBottom$Guideline;
        this.guidelineCenter = $guidelineCenter$Guideline;
        this.nextButton = $nextButton$MaterialButton;
        this.subtitleText = $subtitleText$MaterialTextView;
        this.noteEdit = $noteEdit$TextInputEditText;
        this.lastNameInput = $noteLayout$TextInputLayout;
        this.iconView = $iconView$AppCompatImageView;
        this.consentContainer = $fragmentContainer$FragmentContainerView;
        this.codeEdit = $codeEdit$TextInputEditText;
        this.passwordInput = $codeLayout$TextInputLayout;
        this.zipEdit = $zipEdit$TextInputEditText;
        this.passwordVerifyInput = $zipLayout$TextInputLayout;
        this.scrollView = $scrollView$ScrollView;
        this.checkBoxTwo = $checkBoxTwo$AppCompatCheckedTextView;
        this.labelOne = $labelOne$MaterialTextView;
        this.labelTwo = $labelTwo$MaterialTextView;
        this.backButton = $backButton$MaterialButton;
        this.helpButton = $helpButton$MaterialButton;
        this.doneButton = $doneButton$MaterialButton;
        this.hintText = $hintText$MaterialTextView;
        this.skipButton = $skipButton$MaterialButton;
        this.footerText = $footerText$MaterialTextView;
        this.checkBoxThree = $checkBoxThree$AppCompatCheckedTextView;
    }

    public static EditFormBindingBase inflate(LayoutInflater $inflater, ViewGroup $root, boolean $attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes null as the binding component to the four-argument overload.
        return inflate($inflater, $root, $attachToParent, null);
    }

    public static EditFormBindingBase inflate(LayoutInflater $inflater, ViewGroup $root, boolean $attachToParent, Object $bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is not an
        // EditFormBindingBase.
        return (EditFormBindingBase)ViewDataBinding.inflateInternal($inflater, 2131493009, $root, $attachToParent, $bindingComponent);
    }

}
