/*
 * Gives typed access to the profile details form inside a NestedScrollView. It holds name, mobile
 * and birthday fields, a country code row, a change-password card with three inputs and rule
 * texts, save and send buttons, language options, two image views, sign-out, and nested top bar
 * and consent bindings. Every field is final and set once by the protected constructor, which
 * takes the 32 views and bindings in declaration order. inflate creates the subclass for the
 * profile detail layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileDetailsBinding extends ViewDataBinding {
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.textview.MaterialTextView emailView;
    /**
     * Text fields come in pairs: the TextInputLayout shows hints and errors, and the
     * TextInputEditText inside it holds the text. The same pattern repeats for last name, mobile
     * and birthday.
     */
    public final com.google.android.material.textfield.TextInputLayout firstNameInput;
    public final com.google.android.material.textfield.TextInputEditText firstNameEdit;
    public final com.google.android.material.textfield.TextInputLayout lastNameInput;
    public final com.google.android.material.textfield.TextInputEditText lastNameEdit;
    /**
     * A LinearLayout held under a button name, paired with the countryCodeView text.
     */
    public final android.widget.LinearLayout countryCodeButton;
    public final com.google.android.material.textview.MaterialTextView countryCodeView;
    public final com.google.android.material.textfield.TextInputLayout mobileInput;
    public final com.google.android.material.textfield.TextInputEditText mobileEdit;
    public final com.google.android.material.textfield.TextInputLayout birthdayContainer;
    public final com.google.android.material.textfield.TextInputEditText birthdayEdt;
    public final com.google.android.material.textview.MaterialTextView changePasswordTitle;
    public final com.google.android.material.card.MaterialCardView changePasswordCardView;
    /**
     * The three password inputs are kept only as TextInputLayouts. Their text is reached through
     * each layout's getEditText(), which returns null if no edit text is inside.
     */
    public final com.google.android.material.textfield.TextInputLayout oldPasswordInput;
    public final com.google.android.material.textfield.TextInputLayout newPasswordInput;
    public final com.google.android.material.textfield.TextInputLayout newPasswordVerificationInput;
    /**
     * The three rule texts are separate from the inputs; any link between them is made by the code
     * using the binding.
     */
    public final com.google.android.material.textview.MaterialTextView lengthRuleView;
    public final com.google.android.material.textview.MaterialTextView strengthRuleView;
    public final com.google.android.material.textview.MaterialTextView confirmRuleView;
    /**
     * sendButton and saveButton are separate buttons; nothing here ties either one to a particular
     * form section.
     */
    public final com.google.android.material.button.MaterialButton sendButton;
    public final com.google.android.material.button.MaterialButton saveButton;
    /**
     * Each language option is a container with its own button, so visibility or state can be set
     * on the container and the button separately.
     */
    public final android.widget.LinearLayout languageElContainer;
    public final com.google.android.material.button.MaterialButton languageElButton;
    public final android.widget.LinearLayout languageEnContainer;
    public final com.google.android.material.button.MaterialButton languageEnButton;
    /**
     * socialLoginView and googleLoginView are held as plain images, not buttons.
     */
    public final androidx.appcompat.widget.AppCompatImageView socialLoginView;
    public final androidx.appcompat.widget.AppCompatImageView googleLoginView;
    public final com.google.android.material.button.MaterialButton signOutButton;
    /**
     * Nested bindings for included layouts; their inner views live on them, not here.
     */
    public final TopBarBinding topBar;
    public final ContentConsentBinding consentBinding;

    protected ProfileDetailsBinding(Object bindingComponent, View root, int localFieldCount, androidx.core.widget.NestedScrollView scrollView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.textview.MaterialTextView emailView, com.google.android.material.textfield.TextInputLayout firstNameInput, com.google.android.material.textfield.TextInputEditText firstNameEdit, com.google.android.material.textfield.TextInputLayout lastNameInput, com.google.android.material.textfield.TextInputEditText lastNameEdit, android.widget.LinearLayout countryCodeButton, com.google.android.material.textview.MaterialTextView countryCodeView, com.google.android.material.textfield.TextInputLayout mobileInput, com.google.android.material.textfield.TextInputEditText mobileEdit, com.google.android.material.textfield.TextInputLayout birthdayContainer, com.google.android.material.textfield.TextInputEditText birthdayEdt, com.google.android.material.textview.MaterialTextView changePasswordTitle, com.google.android.material.card.MaterialCardView changePasswordCardView, com.google.android.material.textfield.TextInputLayout oldPasswordInput, com.google.android.material.textfield.TextInputLayout newPasswordInput, com.google.android.material.textfield.TextInputLayout newPasswordVerificationInput, com.google.android.material.textview.MaterialTextView lengthRuleView, com.google.android.material.textview.MaterialTextView strengthRuleView, com.google.android.material.textview.MaterialTextView confirmRuleView, com.google.android.material.button.MaterialButton sendButton, com.google.android.material.button.MaterialButton saveButton, android.widget.LinearLayout languageElContainer, com.google.android.material.button.MaterialButton languageElButton, android.widget.LinearLayout languageEnContainer, com.google.android.material.button.MaterialButton languageEnButton, androidx.appcompat.widget.AppCompatImageView socialLoginView, androidx.appcompat.widget.AppCompatImageView googleLoginView, com.google.android.material.button.MaterialButton signOutButton, TopBarBinding topBar, ContentConsentBinding consentBinding) {
        // Parameters follow field declaration order. Two of the same type swapped at a call site,
        // for example firstNameEdit and lastNameEdit, would compile and quietly mix up the views.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.emailView = emailView;
        this.firstNameInput = firstNameInput;
        this.firstNameEdit = firstNameEdit;
        this.lastNameInput = lastNameInput;
        this.lastNameEdit = lastNameEdit;
        this.countryCodeButton = countryCodeButton;
        this.countryCodeView = countryCodeView;
        this.mobileInput = mobileInput;
        this.mobileEdit = mobileEdit;
        this.birthdayContainer = birthdayContainer;
        this.birthdayEdt = birthdayEdt;
        this.changePasswordTitle = changePasswordTitle;
        this.changePasswordCardView = changePasswordCardView;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordVerificationInput = newPasswordVerificationInput;
        this.lengthRuleView = lengthRuleView;
        this.strengthRuleView = strengthRuleView;
        this.confirmRuleView = confirmRuleView;
        this.sendButton = sendButton;
        this.saveButton = saveButton;
        this.languageElContainer = languageElContainer;
        this.languageElButton = languageElButton;
        this.languageEnContainer = languageEnContainer;
        this.languageEnButton = languageEnButton;
        this.socialLoginView = socialLoginView;
        this.googleLoginView = googleLoginView;
        this.signOutButton = signOutButton;
        this.topBar = topBar;
        this.consentBinding = consentBinding;
    }

    public static ProfileDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the profile detail layout with the default binding component. The returned
        // object already holds every view and both nested bindings.
        return (ProfileDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
