/*
 * Gives typed access to a dialog layout made of one message text and two buttons named callButton
 * and closeButton.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MessageDialogBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView messageText;
    public final com.google.android.material.button.MaterialButton callButton;
    public final com.google.android.material.button.MaterialButton closeButton;

    /**
     * Stores the three views supplied by the subclass. No listeners are attached here, so click
     * handling is left to the code that inflates the binding.
     */
    protected MessageDialogBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView messageText, com.google.android.material.button.MaterialButton callButton, com.google.android.material.button.MaterialButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.callButton = callButton;
        this.closeButton = closeButton;
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the dialog layout with the default binding component.
        return (MessageDialogBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_dominos_call_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
