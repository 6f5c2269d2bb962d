/*
 * Binds a comments screen whose root ConstraintLayout holds one included layout, content_comments,
 * bound as a child ContentCommentsBinding in slot 1, plus fourteen views listed by id. The
 * parent's dirty flag and the child binding move together. invalidateAll marks both,
 * hasPendingBindings reports work if either is dirty, and executeBindings clears its own flag and
 * then runs the child's bindings. There are no variables or observed fields, so the parent itself
 * writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class CommentsScreenBinding extends BaseCommentsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Sixteen slots: the root in 0, the include in 1 and the listed views in 2 to 15. The
        // include entry says the view at index 0 holds content_comments, bound into slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"content_comments"}, new int[]{1}, new int[]{2131492927});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296806, 2);
        sViewsWithIds.put(2131296814, 3);
        sViewsWithIds.put(2131296738, 4);
        sViewsWithIds.put(2131296756, 5);
        sViewsWithIds.put(2131296939, 6);
        sViewsWithIds.put(2131296933, 7);
        sViewsWithIds.put(2131296565, 8);
        sViewsWithIds.put(2131296563, 9);
        sViewsWithIds.put(2131296955, 10);
        sViewsWithIds.put(2131296564, 11);
        sViewsWithIds.put(2131296566, 12);
        sViewsWithIds.put(2131297200, 13);
        sViewsWithIds.put(2131297199, 14);
        sViewsWithIds.put(2131297046, 15);
    }

    public CommentsScreenBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 16, sIncludes, sViewsWithIds));
    }

    private CommentsScreenBinding(DataBindingComponent bindingComponent, View v, Object[] objectArr) {
        // Slots reach the base class in the order 1, 9, 11, 8, 12, 4, 5, 2, 3, 7, 6, 10, 15, 14,
        // 13, so moving an id to another slot needs the matching change in this list. The third
        // argument, 1, is the observed local field count.
        super(bindingComponent, v, 1, (ContentCommentsBinding) objectArr[1], (AppCompatButton) objectArr[9], (ConstraintLayout) objectArr[11], (ConstraintLayout) objectArr[8], (MaterialTextView) objectArr[12], (TextInputLayout) objectArr[4], (TextInputEditText) objectArr[5], (Guideline) objectArr[2], (Guideline) objectArr[3], (TextInputEditText) objectArr[7], (TextInputLayout) objectArr[6], (LinearLayout) objectArr[10], (TextView) objectArr[15], (TextInputEditText) objectArr[14], (TextInputLayout) objectArr[13]);
        // Registers the included binding as contained in this one, so the parent and child are
        // rebound together.
        setContainedBinding(this.contentComments);
        this.rootLayout = (ConstraintLayout) objectArr[0];
        this.rootLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is only ever compared with zero, so 2 marks pending work just as 1 would.
            this.mDirtyFlags = 2;
        }
        this.contentComments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked after this binding's lock is released, so only the parent's own flag
        // is read under that lock.
        if (this.contentComments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.contentComments);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
