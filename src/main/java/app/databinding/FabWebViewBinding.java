/*
 * Exposes a floating action button, a progress bar and a web view of one layout as public fields.
 * Two static inflate methods inflate that layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabWebViewBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final ContentLoadingProgressBar progressBar;

  public final WebView webView;

  /**
   * Stores the three views exactly as the subclass passes them, after the base constructor
   * receives the component, root and field count.
   */
  protected FabWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ContentLoadingProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public static FabWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FabWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout resource through the data binding library. With
    // attachToRoot false, a non-null root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FabWebViewBinding>inflateInternal(inflater, 2131492968, root, attachToRoot, component);
  }
}
