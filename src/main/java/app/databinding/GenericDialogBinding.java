/*
 * Gives typed access to a bottom dialog layout with a header cancel button, title and message text
 * views, and left and right buttons. inflate asks the data binding runtime to inflate that layout
 * and return the concrete subclass, whose constructor call fills the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GenericDialogBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton headerCancelButton;
    public final com.google.android.material.textview.MaterialTextView titleTextView;
    public final com.google.android.material.textview.MaterialTextView messageTextView;
    public final com.google.android.material.button.MaterialButton leftButton;
    public final com.google.android.material.button.MaterialButton rightButton;

    /**
     * Each argument goes into the field of the same name. leftButton and rightButton share a type,
     * so their order matters.
     */
    protected GenericDialogBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton headerCancelButton, com.google.android.material.textview.MaterialTextView titleTextView, com.google.android.material.textview.MaterialTextView messageTextView, com.google.android.material.button.MaterialButton leftButton, com.google.android.material.button.MaterialButton rightButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerCancelButton = headerCancelButton;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public static GenericDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast relies on the runtime's mapper returning a GenericDialogBinding for this layout
        // id.
        return (GenericDialogBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.dialog_bottom_generic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
