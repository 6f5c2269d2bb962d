/*
 * Exposes the seven views of the item_list_checkout_payment_method layout as typed fields: a radio
 * button, an icon, title and description text, a RecyclerView, a LinearLayout container and a
 * button. An id-to-slot table drives mapBindings, which fills an 8-slot array during the public
 * constructor; the private constructor then casts slots 1 to 7, clears the root's tag, registers
 * itself on the root and requests a binding pass. The class binds no variables, so its only state
 * beyond the views is the pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ItemListCheckoutPaymentMethodBinding extends ViewDataBinding {
    public final com.google.android.material.radiobutton.MaterialRadioButton paymentMethodSelector;
    public final androidx.appcompat.widget.AppCompatImageView paymentMethodIcon;
    public final com.google.android.material.textview.MaterialTextView paymentMethodTitle;
    public final com.google.android.material.textview.MaterialTextView paymentMethodDescription;
    public final androidx.recyclerview.widget.RecyclerView everyPayCardRecycler;
    public final android.widget.LinearLayout addCardContainer;
    public final com.google.android.material.button.MaterialButton addCardBtn;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids, values are array slots 1 to 7; slot 0 stays reserved for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavebex.dominos.R.id.paymentMethodSelector, 1);
        sViewsWithIds.put(com.quavebex.dominos.R.id.paymentMethodIcon, 2);
        sViewsWithIds.put(com.quavebex.dominos.R.id.paymentMethodTitle, 3);
        sViewsWithIds.put(com.quavebex.dominos.R.id.paymentMethodDescription, 4);
        sViewsWithIds.put(com.quavebex.dominos.R.id.everyPayCardRecycler, 5);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addCardContainer, 6);
        sViewsWithIds.put(com.quavebex.dominos.R.id.addCardBtn, 7);
    }

    /**
     * -1 marks every bit dirty, keeping hasPendingBindings true before the first invalidateAll.
     */
    private long mDirtyFlags = -1;

    public static ItemListCheckoutPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemListCheckoutPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_checkout_payment_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ItemListCheckoutPaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven mapped views, matching the highest index 7 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemListCheckoutPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.paymentMethodSelector = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1];
        this.paymentMethodIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.paymentMethodTitle = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.paymentMethodDescription = (com.google.android.material.textview.MaterialTextView) bindings[4];
        // Only the view reference is taken; no adapter or layout manager is set on the
        // RecyclerView here.
        this.everyPayCardRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.addCardContainer = (android.widget.LinearLayout) bindings[6];
        this.addCardBtn = (com.google.android.material.button.MaterialButton) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
