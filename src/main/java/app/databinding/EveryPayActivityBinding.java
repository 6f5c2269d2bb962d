/*
 * Holds the views of an activity layout as final fields: a WebView, a save title and switch, a
 * close button, and an included ProgressLayoutBinding used as the loading overlay. A concrete
 * subclass supplies them through the protected constructor. inflate builds the binding from the
 * activity layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EveryPayActivityBinding extends ViewDataBinding {
    public final android.webkit.WebView webView;
    public final com.google.android.material.textview.MaterialTextView saveTitle;
    public final com.google.android.material.switchmaterial.SwitchMaterial switchSave;
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    /**
     * This is a nested binding for the included progress layout, not a plain view.
     */
    public final ProgressLayoutBinding loadingOverlay;

    protected EveryPayActivityBinding(Object bindingComponent, View root, int localFieldCount, android.webkit.WebView webView, com.google.android.material.textview.MaterialTextView saveTitle, com.google.android.material.switchmaterial.SwitchMaterial switchSave, androidx.appcompat.widget.AppCompatImageButton closeButton, ProgressLayoutBinding loadingOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.saveTitle = saveTitle;
        this.switchSave = switchSave;
        this.closeButton = closeButton;
        this.loadingOverlay = loadingOverlay;
    }

    public static EveryPayActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the binding created for this layout must be a
        // subclass of it.
        return (EveryPayActivityBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.activity_everypay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
