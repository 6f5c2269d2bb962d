/*
 * Gives typed access to the deal group layout: a close button, title and description text views, a
 * recycler view and an add-to-order button. A concrete subclass hands in the views, which are
 * stored in final fields, and inflate creates that subclass through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GroupDealsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final com.google.android.material.textview.MaterialTextView titleTextView;
    public final com.google.android.material.textview.MaterialTextView descriptionTextView;
    /**
     * Only the view is held here; this class sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton addToOrderButton;

    /**
     * titleTextView and descriptionTextView share a type, so passing them in the wrong order
     * compiles but fills the wrong fields.
     */
    protected GroupDealsBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton closeButton, com.google.android.material.textview.MaterialTextView titleTextView, com.google.android.material.textview.MaterialTextView descriptionTextView, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.button.MaterialButton addToOrderButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.recyclerView = recyclerView;
        this.addToOrderButton = addToOrderButton;
    }

    public static GroupDealsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (GroupDealsBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_deal_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
