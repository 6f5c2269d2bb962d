/*
 * Creates a ToolbarBindingBase binding from an inflated tree. mapBindings walks the tree into
 * eight slots, using viewIdIndex for slots 1 to 7 and none for includes. Every slot, including the
 * root at 0, is cast and handed to the base class. One flag marks a pending rebind; setting,
 * testing and clearing it all happen under a lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class SectionHeaderBindingImpl extends ToolbarBindingBase {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdIndex;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297175, 1);
    viewIdIndex.put(2131296553, 2);
    viewIdIndex.put(2131297213, 3);
    viewIdIndex.put(2131296437, 4);
    viewIdIndex.put(2131297558, 5);
    viewIdIndex.put(2131296389, 6);
    viewIdIndex.put(2131296866, 7);
  }

  public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndex));
  }

  private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root at slot 0 is passed to the base class like the other views. A view of the wrong
    // type in any slot makes its cast throw ClassCastException.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (MaterialTextView) bindings[4],
        (ConstraintLayout) bindings[2], (TextView) bindings[7], (ConstraintLayout) bindings[0],
        (LinearLayout) bindings[1], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[5]);
    // The base constructor has already stored contentLayout, so clearing its mapping tag here
    // cannot hit a null field set later.
    contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero flag means pending work; 0x1 overwrites the all-ones value from the field
        // initializer.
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
