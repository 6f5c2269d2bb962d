/*
 * Typed access to the views of the dialog layout: title and message texts plus negative and
 * positive buttons, each final and set once by the constructor. inflate builds the binding for
 * that layout and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the two-button dialog.
 */
public abstract class BaseButtonPairBinding extends ViewDataBinding {
    public final MaterialTextView messageText;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final MaterialTextView titleText;

    /**
     * Parameters run message, negative, positive, title. There are two views of each type, so a
     * subclass passing two of them in swapped positions still compiles.
     */
    protected BaseButtonPairBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView messageText, MaterialButton negativeButton, MaterialButton positiveButton, MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
    }

    public static BaseButtonPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseButtonPairBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_dominos_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
