/*
 * Binds a screen whose tree holds three included layouts: one content_product_details and two
 * view_add_to_basket_btn. mapBindings fills 16 slots, taking slots 3 to 5 from includedLayouts and
 * 6 to 15 from viewIdIndex. The constructor hands most slots to the app bar base class and keeps
 * the root and two inner ConstraintLayouts itself. Each lifecycle method handles this binding's
 * dirty flag, then the content, toolbar and bottom toolbar children in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quavebex.dominos.custom.cardview.RoundedTopMaterialCardView;

public class ProductDetailsBindingImpl extends DetailAppBarBindingBase {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdIndex;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    // The view in slot 1 holds two includes of the same button layout, bound into slots 4 and 5.
    // The view in slot 2 holds the content include, bound into slot 3.
    includedLayouts.setIncludes(1, new String[] {"view_add_to_basket_btn", "view_add_to_basket_btn"}, new int[] {4, 5}, new int[] {2131493173, 2131493173});
    includedLayouts.setIncludes(2, new String[] {"content_product_details"}, new int[] {3}, new int[] {2131492939});
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296778, 6);
    viewIdIndex.put(2131296829, 7);
    viewIdIndex.put(2131297398, 8);
    viewIdIndex.put(2131296384, 9);
    viewIdIndex.put(2131296382, 10);
    viewIdIndex.put(2131296509, 11);
    viewIdIndex.put(2131297258, 12);
    viewIdIndex.put(2131297257, 13);
    viewIdIndex.put(2131296501, 14);
    viewIdIndex.put(2131296456, 15);
  }

  // views
  private final RoundedTopMaterialCardView topCardView;

  private final ConstraintLayout detailsLayout;

  private final ConstraintLayout footerLayout;

  public ProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdIndex));
  }

  private ProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 3 as the local field count. Slots 0, 1 and 2 are not passed here but kept in the
    // private fields below.
    super(bindingComponent, root, 3, (AddToBasketButtonBinding) bindings[4], (AppBarLayout) bindings[10],
        (NestedScrollView) bindings[9], (Barrier) bindings[15], (FloatingActionButton) bindings[14],
        (CollapsingToolbarLayout) bindings[11], (Guideline) bindings[6], (Guideline) bindings[7],
        (ContentIncludeBinding) bindings[3], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[12],
        (CoordinatorLayout) bindings[8], (AddToBasketButtonBinding) bindings[5]);
    // Registers each included binding held by the base class as a child of this one. The base
    // constructor has already assigned these fields.
    setContainedBinding(toolbarInclude);
    setContainedBinding(contentInclude);
    topCardView = (RoundedTopMaterialCardView) bindings[0];
    topCardView.setTag(null);
    detailsLayout = (ConstraintLayout) bindings[1];
    detailsLayout.setTag(null);
    footerLayout = (ConstraintLayout) bindings[2];
    footerLayout.setTag(null);
    setContainedBinding(bottomToolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks pending work. 0x8 sets bit 3, one place above bits 0 to 2, which
        // match the local field count of 3.
        dirtyFlags = 0x8L;
    }
    // All three children are invalidated before the rebind is requested, so one pass refreshes
    // every included layout.
    contentInclude.invalidateAll();
    toolbarInclude.invalidateAll();
    bottomToolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flag is checked first, then each child in turn; the first one with
    // pending work returns true.
    if (contentInclude.hasPendingBindings()) {
      return true;
    }
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    if (bottomToolbarInclude.hasPendingBindings()) {
      return true;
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
    // Runs each child's pending bindings after this binding's flag is cleared, in the same order
    // invalidateAll visits them.
    executeBindingsOn(contentInclude);
    executeBindingsOn(toolbarInclude);
    executeBindingsOn(bottomToolbarInclude);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
