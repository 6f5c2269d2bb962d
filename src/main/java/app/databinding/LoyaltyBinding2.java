/*
 * Binds the loyalty layout's views to public final fields: a placeholder layout, a form layout,
 * three text views, a consent check box and three buttons. Every field is assigned once in the
 * protected constructor from views a subclass supplies, so a holder of the binding always sees the
 * same view objects. The static inflate method is the entry point and returns the subclass created
 * for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyBinding2 extends ViewDataBinding {
    public final android.widget.LinearLayout placeholderLayout;
    public final android.widget.LinearLayout formLayout;
    public final com.google.android.material.textview.MaterialTextView loyaltyInfoText;
    public final com.google.android.material.checkbox.MaterialCheckBox consentCheckBox;
    public final com.google.android.material.textview.MaterialTextView consentText;
    public final com.google.android.material.textview.MaterialTextView moreTermsText;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.google.android.material.button.MaterialButton signUpButton;
    public final com.google.android.material.button.MaterialButton loginButton;

    protected LoyaltyBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout placeholderLayout, android.widget.LinearLayout formLayout, com.google.android.material.textview.MaterialTextView loyaltyInfoText, com.google.android.material.checkbox.MaterialCheckBox consentCheckBox, com.google.android.material.textview.MaterialTextView consentText, com.google.android.material.textview.MaterialTextView moreTermsText, com.google.android.material.button.MaterialButton submitButton, com.google.android.material.button.MaterialButton signUpButton, com.google.android.material.button.MaterialButton loginButton) {
        // localFieldCount goes straight to the base class. This class adds no state of its own
        // beyond the views.
        super(bindingComponent, root, localFieldCount);
        this.placeholderLayout = placeholderLayout;
        this.formLayout = formLayout;
        this.loyaltyInfoText = loyaltyInfoText;
        this.consentCheckBox = consentCheckBox;
        this.consentText = consentText;
        this.moreTermsText = moreTermsText;
        this.submitButton = submitButton;
        this.signUpButton = signUpButton;
        this.loginButton = loginButton;
    }

    public static LoyaltyBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot false when a fragment or container adds the view itself later. A view
        // that already has a parent cannot be added to another one.
        return (LoyaltyBinding2) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_loyalty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
