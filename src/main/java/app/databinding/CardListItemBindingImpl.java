/*
 * Turns an inflated list item tree into a CardListItemBinding. mapBindings fills a six-slot array
 * using viewIdIndex, and the constructor casts the slots for the base class. One dirty flag
 * records a pending rebind: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CardListItemBindingImpl extends CardListItemBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so it
   * needs no entry.
   */
  private static final SparseIntArray viewIdIndex;

  static {
    includedLayouts = null;
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297626, 1);
    viewIdIndex.put(2131297633, 2);
    viewIdIndex.put(2131297192, 3);
    viewIdIndex.put(2131297193, 4);
    viewIdIndex.put(2131296358, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  public CardListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 6 covers the root at slot 0 plus the five slots 1 to 5 named in viewIdIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
  }

  private CardListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots do not follow parameter order: the button is slot 5, the card view 3, the list 4, the
    // text view 1 and the image view 2. A view of another type in any of these slots makes its
    // cast throw ClassCastException.
    super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialCardView) bindings[3], (RecyclerView) bindings[4],
        (MaterialTextView) bindings[1], (AppCompatImageView) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on the
    // root view.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
