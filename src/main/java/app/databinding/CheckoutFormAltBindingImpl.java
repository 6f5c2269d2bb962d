/*
 * Turns an inflated tree into a binding for the form base class. mapBindings walks the tree into a
 * 38-slot array, filling slot 1 from includedLayouts and slots 2 to 37 from viewIdIndex. The
 * constructor casts each slot and passes it on. The included ProgressLayoutBinding is a child, so
 * the three binding lifecycle methods handle this binding's flag first and then forward to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class CheckoutFormAltBindingImpl extends EditFormBindingBase {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdIndex;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(38);
    // The root view in slot 0 holds one include named layout_progress. Its binding lands in slot 1
    // and is created from the layout id in the last array.
    includedLayouts.setIncludes(0, new String[] {"layout_progress"}, new int[] {1}, new int[] {2131493040});
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296786, 2);
    viewIdIndex.put(2131296824, 3);
    viewIdIndex.put(2131296858, 4);
    viewIdIndex.put(2131296854, 5);
    viewIdIndex.put(2131296405, 6);
    viewIdIndex.put(2131296406, 7);
    viewIdIndex.put(2131297101, 8);
    viewIdIndex.put(2131297423, 9);
    viewIdIndex.put(2131296443, 10);
    viewIdIndex.put(2131296806, 11);
    viewIdIndex.put(2131296974, 12);
    viewIdIndex.put(2131297492, 13);
    viewIdIndex.put(2131297490, 14);
    viewIdIndex.put(2131297491, 15);
    viewIdIndex.put(2131297496, 16);
    viewIdIndex.put(2131297488, 17);
    viewIdIndex.put(2131296579, 18);
    viewIdIndex.put(2131296738, 19);
    viewIdIndex.put(2131296737, 20);
    viewIdIndex.put(2131296939, 21);
    viewIdIndex.put(2131296938, 22);
    viewIdIndex.put(2131296689, 23);
    viewIdIndex.put(2131296687, 24);
    viewIdIndex.put(2131296433, 25);
    viewIdIndex.put(2131296432, 26);
    viewIdIndex.put(2131297183, 27);
    viewIdIndex.put(2131297182, 28);
    viewIdIndex.put(2131297185, 29);
    viewIdIndex.put(2131297184, 30);
    viewIdIndex.put(2131296740, 31);
    viewIdIndex.put(2131297439, 32);
    viewIdIndex.put(2131297615, 33);
    viewIdIndex.put(2131296558, 34);
    viewIdIndex.put(2131297590, 35);
    viewIdIndex.put(2131297474, 36);
    viewIdIndex.put(2131297466, 37);
  }

  // views
  private final ProgressLayoutBinding progressLayout;

  private final ConstraintLayout rootLayout4;

  public CheckoutFormAltBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, includedLayouts, viewIdIndex));
  }

  private CheckoutFormAltBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class parameter order, so the slot numbers jump around. The two
    // null arguments leave those Guideline fields of the base class null for this binding, and
    // code reading them must expect null.
    super(bindingComponent, root, 0, (MaterialButton) bindings[6], (AppCompatImageButton) bindings[7],
        (TextInputEditText) bindings[26], (TextInputLayout) bindings[25], (ConstraintLayout) bindings[10],
        (MaterialButton) bindings[34], (MaterialTextView) bindings[18], (TextInputEditText) bindings[24],
        (TextInputLayout) bindings[23], (TextInputEditText) bindings[20], (TextInputLayout) bindings[19],
        (AppCompatCheckedTextView) bindings[31], null, (Guideline) bindings[2],
        (Guideline) bindings[11], (Guideline) bindings[3], null,
        (MaterialButton) bindings[5], (MaterialTextView) bindings[4], (TextInputEditText) bindings[22],
        (TextInputLayout) bindings[21], (AppCompatImageView) bindings[12], (FragmentContainerView) bindings[8],
        (TextInputEditText) bindings[28], (TextInputLayout) bindings[27], (TextInputEditText) bindings[30],
        (TextInputLayout) bindings[29], (ScrollView) bindings[9], (AppCompatCheckedTextView) bindings[32],
        (MaterialTextView) bindings[37], (MaterialTextView) bindings[36], (MaterialButton) bindings[17],
        (MaterialButton) bindings[14], (MaterialButton) bindings[15], (MaterialTextView) bindings[13],
        (MaterialButton) bindings[16], (MaterialTextView) bindings[35], (AppCompatCheckedTextView) bindings[33]);
    // Must be assigned before invalidateAll at the end of the constructor, because that method
    // calls into this child and would throw NullPointerException on a null field.
    progressLayout = (ProgressLayoutBinding) bindings[1];
    setContainedBinding(progressLayout);
    rootLayout4 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on the
    // root view.
    rootLayout4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // dirtyFlags starts with every bit set by its initializer. Any nonzero value, such as this
        // 0x1, means a rebind is pending.
        dirtyFlags = 0x1L;
    }
    // Invalidating the child as well lets the single rebind requested next refresh the progress
    // layout too.
    progressLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child alone makes this return true, even when this binding's own flag is
    // 0.
    if (progressLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing the value.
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
    // The flag is cleared under the lock first. executeBindingsOn then runs the child's pending
    // bindings, which is the only work a rebind does here.
    executeBindingsOn(progressLayout);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
