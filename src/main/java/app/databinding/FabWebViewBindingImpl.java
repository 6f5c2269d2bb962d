/*
 * Builds the web view layout binding from an inflated tree whose root is a
 * RoundedTopMaterialCardView. mapBindings fills a four-slot array: slot 0 holds the root card, and
 * slots 1 to 3 come from viewIdIndex. Slots 1 to 3 go to the base class. The dirty flag only
 * records that a rebind is pending, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quavebex.dominos.custom.cardview.RoundedTopMaterialCardView;

public class FabWebViewBindingImpl extends FabWebViewBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdIndex;

  static {
    includedLayouts = null;
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296501, 1);
    viewIdIndex.put(2131297716, 2);
    viewIdIndex.put(2131297717, 3);
  }

  // views
  private final RoundedTopMaterialCardView cardView;

  public FabWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 4 is the root slot plus the three ids in viewIdIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
  }

  private FabWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 must be a FloatingActionButton, slot 2 a ContentLoadingProgressBar and slot 3 a
    // WebView, or these casts throw ClassCastException.
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[1], (ContentLoadingProgressBar) bindings[2],
        (WebView) bindings[3]);
    cardView = (RoundedTopMaterialCardView) bindings[0];
    cardView.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules a first rebind through requestRebind.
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
