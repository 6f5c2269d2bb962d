/*
 * Gives callers direct access to one screen's guidelines, back button, logo, title, product list
 * and checkout button through public final fields. Two static inflate methods inflate that layout
 * and return its binding. A subclass locates the views and passes them to the constructor in its
 * parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final Guideline topGuideline;

  public final AppCompatImageButton backButton;

  public final AppCompatImageView logoImage;

  public final MaterialTextView titleText;

  public final RecyclerView productList;

  public final MaterialButton checkoutButton;

  /**
   * The list view arrives as itemList and is stored in productList. All eight views are kept
   * exactly as passed, with no null checks.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, Guideline topGuideline,
      AppCompatImageButton backButton, AppCompatImageView logoImage, MaterialTextView titleText,
      RecyclerView itemList, MaterialButton checkoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topGuideline = topGuideline;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.productList = itemList;
    this.checkoutButton = checkoutButton;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ListScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout resource with this id through the data binding library. When
    // attachToRoot is true and root is non-null, the new view is added to root.
    return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, 2131492990, root, attachToRoot, component);
  }
}
