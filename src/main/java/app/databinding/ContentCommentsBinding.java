/*
 * Exposes the comments text input of a layout as a final field, set once by a subclass constructor
 * and reached through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentCommentsBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText commentsInput;

    /**
     * Passes localFieldCount on as the subclass gives it; the input cannot be replaced afterwards.
     */
    protected ContentCommentsBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputEditText commentsInput) {
        super(bindingComponent, root, localFieldCount);
        this.commentsInput = commentsInput;
    }

    /**
     * Returns the concrete binding the library maps to the comments layout.
     */
    public static ContentCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentCommentsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_comments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
