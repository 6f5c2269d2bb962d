/*
 * Wraps a progress layout whose only exposed view is a FrameLayout; inflate builds it and the
 * constructor stores that frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    public final android.widget.FrameLayout progressView;

    protected ProgressLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout progressView) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
    }

    public static ProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the returned binding's root is already a child of root, so it
        // must not be added again.
        return (ProgressLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.layout_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
