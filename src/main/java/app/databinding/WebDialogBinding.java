/*
 * Gives typed access to the title, web view and button of the web dialog layout. inflate hands the
 * layout to the data binding runtime, which builds the concrete binding; that binding fills these
 * fields through the protected constructor and is returned through this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebDialogBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView titleView;
    public final android.webkit.WebView webView;
    public final com.google.android.material.button.MaterialButton button;

    protected WebDialogBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView titleView, android.webkit.WebView webView, com.google.android.material.button.MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
        this.button = button;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root at once. The cast holds only
     * while the layout is bound to a subclass of this type.
     */
    public static WebDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (WebDialogBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_web_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
