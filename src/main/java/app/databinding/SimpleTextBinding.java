/*
 * Holds the single text view of one layout in the public field selectTipBtn. Two static inflate
 * methods inflate that layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
  public final AppCompatTextView selectTipBtn;

  /**
   * The parameter textView is stored as selectTipBtn, with no null check.
   */
  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectTipBtn = textView;
  }

  public static SimpleTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SimpleTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding the data binding library creates for this layout resource id, cast to
    // SimpleTextBinding.
    return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, 2131493065, root, attachToRoot, component);
  }
}
