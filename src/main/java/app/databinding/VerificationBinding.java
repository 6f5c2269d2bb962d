/*
 * Binds the verification screen: a close button, the email text, the "send again" description and
 * action texts, and a support button. inflate passes the fragment_verification layout to the data
 * binding runtime. The runtime constructs the concrete binding and passes each looked-up view to
 * the protected constructor, which stores it in a final public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final com.google.android.material.textview.MaterialTextView emailText;
    /**
     * sendAgainDescription and sendAgainText are separate views. A click listener for the resend
     * action belongs on whichever view the layout makes clickable, which this class does not
     * decide.
     */
    public final com.google.android.material.textview.MaterialTextView sendAgainDescription;
    public final com.google.android.material.textview.MaterialTextView sendAgainText;
    public final com.google.android.material.button.MaterialButton supportButton;

    /**
     * The three MaterialTextView parameters come one after another, so their order is what ties
     * emailText, sendAgainDescription and sendAgainText to the right views.
     */
    protected VerificationBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton closeButton, com.google.android.material.textview.MaterialTextView emailText, com.google.android.material.textview.MaterialTextView sendAgainDescription, com.google.android.material.textview.MaterialTextView sendAgainText, com.google.android.material.button.MaterialButton supportButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.emailText = emailText;
        this.sendAgainDescription = sendAgainDescription;
        this.sendAgainText = sendAgainText;
        this.supportButton = supportButton;
    }

    public static VerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns a new binding each time. The caller owns it and keeps it for as long as the view
        // lives.
        return (VerificationBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
