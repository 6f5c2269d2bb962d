/*
 * Gives typed access to the views of the profile loyalty layout: a frame layout, two linear
 * layouts, three material buttons and two text views. A concrete subclass collects these views and
 * passes them to the protected constructor. Callers get an instance only through the static
 * inflate method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyBinding extends ViewDataBinding {
    public final android.widget.FrameLayout consentLayout;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.button.MaterialButton meterButton;
    public final com.google.android.material.button.MaterialButton infoButton;
    public final com.google.android.material.button.MaterialButton referringButton;
    public final android.widget.LinearLayout linksLayout;
    public final com.google.android.material.textview.MaterialTextView faqText;
    public final com.google.android.material.textview.MaterialTextView termsText;

    protected LoyaltyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout consentLayout, android.widget.LinearLayout contentLayout, com.google.android.material.button.MaterialButton meterButton, com.google.android.material.button.MaterialButton infoButton, com.google.android.material.button.MaterialButton referringButton, android.widget.LinearLayout linksLayout, com.google.android.material.textview.MaterialTextView faqText, com.google.android.material.textview.MaterialTextView termsText) {
        // The base binding keeps the root view and sizes its tracking of observed fields from
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.consentLayout = consentLayout;
        this.contentLayout = contentLayout;
        this.meterButton = meterButton;
        this.infoButton = infoButton;
        this.referringButton = referringButton;
        this.linksLayout = linksLayout;
        this.faqText = faqText;
        this.termsText = termsText;
    }

    public static LoyaltyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component. With
        // attachToRoot true the new view is added to root; otherwise root only lends layout
        // parameters. The downcast relies on the binding created for this layout being a subclass
        // of this class.
        return (LoyaltyBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_loyalty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
