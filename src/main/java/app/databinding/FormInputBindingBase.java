/*
 * Declares the public view fields of a form with name, phone, email and address inputs, four
 * guidelines, a title and two buttons. AddressFormBinding fills these fields from its mapped views
 * array. The class is abstract and has no inflate method, so every instance is a subclass that
 * passes the views into the constructor, which copies each one into a single final field without
 * checks.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormInputBindingBase extends ViewDataBinding {

    public final TextInputLayout addressLayout;

    public final TextInputEditText addressEdit;

    public final Guideline bottomGuideline;

    /**
     * cancelButton and saveButton are both MaterialButton. The constructor takes cancelButton
     * before titleText and saveButton last, so swapping them still compiles.
     */
    public final MaterialButton cancelButton;

    public final TextInputEditText emailEdit;

    public final TextInputLayout emailLayout;

    public final Guideline endGuideline;

    public final TextInputEditText nameEdit;

    public final TextInputLayout nameLayout;

    public final TextInputEditText phoneEdit;

    public final TextInputLayout phoneLayout;

    public final MaterialButton saveButton;

    public final Guideline startGuideline;

    public final MaterialTextView titleText;

    public final Guideline topGuideline;

    /**
     * Argument order is not field order. phoneLayout comes before phoneEdit, and the four
     * Guideline arguments run bottom, end, start, top. For example, AddressFormBinding passes
     * bindings[1] as the first guideline, so it becomes bottomGuideline.
     */
    protected FormInputBindingBase(Object $view$Object, View $eventFrame$View, int $viewHeader$Int, TextInputEditText $addressEdit$TextInputEditText, TextInputLayout $addressLayout$TextInputLayout, TextInputEditText $emailEdit$TextInputEditText, TextInputLayout $emailLayout$TextInputLayout, TextInputEditText $nameEdit$TextInputEditText, TextInputLayout $nameLayout$TextInputLayout, TextInputLayout $phoneLayout$TextInputLayout, TextInputEditText $phoneEdit$TextInputEditText, Guideline $bottomGuideline$Guideline, Guideline $endGuideline$Guideline, Guideline $startGuideline$Guideline, Guideline $topGuideline$Guideline, MaterialButton $cancelButton$MaterialButton, MaterialTextView $titleText$MaterialTextView, MaterialButton $saveButton$MaterialButton) {
        super($view$Object, $eventFrame$View, $viewHeader$Int);
        this.addressLayout = $addressLayout$TextInputLayout;
        this.addressEdit = $addressEdit$TextInputEditText;
        this.bottomGuideline = $bottomGuideline$Guideline;
        this.cancelButton = $cancelButton$MaterialButton;
        this.emailEdit = $emailEdit$TextInputEditText;
        this.emailLayout = $emailLayout$TextInputLayout;
        this.endGuideline = $endGuideline$Guideline;
        this.nameEdit = $nameEdit$TextInputEditText;
        this.nameLayout = $nameLayout$TextInputLayout;
        this.phoneEdit = $phoneEdit$TextInputEditText;
        this.phoneLayout = $phoneLayout$TextInputLayout;
        this.saveButton = $saveButton$MaterialButton;
        this.startGuideline = $startGuideline$Guideline;
        this.titleText = $titleText$MaterialTextView;
        this.topGuideline = $topGuideline$Guideline;
    }

}
