/*
 * Holds the five views of one list item layout as public final fields, so callers reach them
 * without a lookup. A concrete subclass finds the views and passes them to the constructor, which
 * stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardListItemBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final MaterialCardView cardView;

  public final RecyclerView recyclerView;

  public final MaterialTextView textView;

  public final AppCompatImageView imageView;

  /**
   * The base constructor receives the component, root view and local field count first. Each view
   * is then stored exactly as passed, with no null check.
   */
  protected CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialCardView cardView, RecyclerView recyclerView,
      MaterialTextView textView, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.imageView = imageView;
  }
}
