/*
 * Typed access to the views of the add-address fragment layout: a root ConstraintLayout, a map
 * container, an address text field with locate-me and manual-entry buttons, a list container with
 * a RecyclerView, a save button, a progress bar and an included store header binding. Every field
 * is final and assigned once in the constructor. inflate builds the binding for
 * fragment_profile_add_address and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AddAddressBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout mapLayout;
    /**
     * addressInput is the TextInputEditText itself, so its text is read directly rather than
     * through a TextInputLayout.
     */
    public final com.google.android.material.textfield.TextInputEditText addressInput;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton locateMeButton;
    public final com.google.android.material.button.MaterialButton manualAddressButton;
    public final android.widget.LinearLayout listContainer;
    public final androidx.recyclerview.widget.RecyclerView addressesRecycler;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final android.widget.ProgressBar progressView;
    /**
     * storeHeader is a nested ToolbarBindingBase, not a view, so its views are reached through
     * that binding's own fields.
     */
    public final ToolbarBindingBase storeHeader;

    protected AddAddressBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.FrameLayout mapLayout, com.google.android.material.textfield.TextInputEditText addressInput, com.google.android.material.floatingactionbutton.FloatingActionButton locateMeButton, com.google.android.material.button.MaterialButton manualAddressButton, android.widget.LinearLayout listContainer, androidx.recyclerview.widget.RecyclerView addressesRecycler, com.google.android.material.button.MaterialButton saveButton, android.widget.ProgressBar progressView, ToolbarBindingBase storeHeader) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.mapLayout = mapLayout;
        this.addressInput = addressInput;
        this.locateMeButton = locateMeButton;
        this.manualAddressButton = manualAddressButton;
        this.listContainer = listContainer;
        this.addressesRecycler = addressesRecycler;
        this.saveButton = saveButton;
        this.progressView = progressView;
        this.storeHeader = storeHeader;
    }

    /**
     * The cast throws ClassCastException if the binding made for this layout is of another class.
     */
    public static AddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AddAddressBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_profile_add_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
