/*
 * Declares the views of a comments-and-contact form. It holds an included ContentCommentsBinding,
 * a country-code button and its selector layout, a user-info section with a title, first-name and
 * last-name fields, two ConstraintLayout guidelines, and a phone row with a label and a field.
 * There is no inflate method and the constructor is protected, so instances come only from
 * subclasses, which pass every view once and in declaration order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCommentsBinding extends ViewDataBinding {
    /**
     * contentComments is a nested binding, so its views are reached through it rather than through
     * fields here.
     */
    public final ContentCommentsBinding contentComments;
    public final androidx.appcompat.widget.AppCompatButton countryCode;
    public final androidx.constraintlayout.widget.ConstraintLayout countrySelector;
    public final androidx.constraintlayout.widget.ConstraintLayout userInfoLayout;
    public final com.google.android.material.textview.MaterialTextView userInfoTitle;
    /**
     * First name, last name and phone each have both a TextInputLayout field and a
     * TextInputEditText field. Text belongs to the EditText type, while hint and error belong to
     * TextInputLayout.
     */
    public final com.google.android.material.textfield.TextInputLayout firstNameInput;
    public final com.google.android.material.textfield.TextInputEditText firstNameEdit;
    /**
     * Guidelines are zero-size ConstraintLayout helpers that other views are constrained to; they
     * draw nothing.
     */
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    public final com.google.android.material.textfield.TextInputEditText lastNameEdit;
    public final com.google.android.material.textfield.TextInputLayout lastNameInput;
    public final android.widget.LinearLayout phoneContainer;
    /**
     * phoneLabel is a plain TextView, while userInfoTitle is a MaterialTextView.
     */
    public final android.widget.TextView phoneLabel;
    public final com.google.android.material.textfield.TextInputEditText phoneEdit;
    public final com.google.android.material.textfield.TextInputLayout phoneInput;

    protected BaseCommentsBinding(Object bindingComponent, View root, int localFieldCount, ContentCommentsBinding contentComments, androidx.appcompat.widget.AppCompatButton countryCode, androidx.constraintlayout.widget.ConstraintLayout countrySelector, androidx.constraintlayout.widget.ConstraintLayout userInfoLayout, com.google.android.material.textview.MaterialTextView userInfoTitle, com.google.android.material.textfield.TextInputLayout firstNameInput, com.google.android.material.textfield.TextInputEditText firstNameEdit, androidx.constraintlayout.widget.Guideline topGuideline, androidx.constraintlayout.widget.Guideline rightGuideline, com.google.android.material.textfield.TextInputEditText lastNameEdit, com.google.android.material.textfield.TextInputLayout lastNameInput, android.widget.LinearLayout phoneContainer, android.widget.TextView phoneLabel, com.google.android.material.textfield.TextInputEditText phoneEdit, com.google.android.material.textfield.TextInputLayout phoneInput) {
        super(bindingComponent, root, localFieldCount);
        this.contentComments = contentComments;
        this.countryCode = countryCode;
        this.countrySelector = countrySelector;
        this.userInfoLayout = userInfoLayout;
        this.userInfoTitle = userInfoTitle;
        this.firstNameInput = firstNameInput;
        this.firstNameEdit = firstNameEdit;
        this.topGuideline = topGuideline;
        this.rightGuideline = rightGuideline;
        this.lastNameEdit = lastNameEdit;
        this.lastNameInput = lastNameInput;
        this.phoneContainer = phoneContainer;
        this.phoneLabel = phoneLabel;
        this.phoneEdit = phoneEdit;
        this.phoneInput = phoneInput;
    }
}
