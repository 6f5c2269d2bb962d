/*
 * Abstract base for the item_list_profile_address layout, holding four text views and an image
 * button as final public fields. Subclasses locate the views and pass them to the protected
 * constructor in a fixed order; inflate returns the base type so callers need not know which
 * subclass was created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListProfileAddressBinding extends ViewDataBinding {
    public final com.google.android.material.textview.MaterialTextView friendlyNameText;
    public final com.google.android.material.textview.MaterialTextView displayNameText;
    public final com.google.android.material.textview.MaterialTextView phoneText;
    public final com.google.android.material.textview.MaterialTextView storeNameText;
    public final androidx.appcompat.widget.AppCompatImageButton trashButton;

    /**
     * Argument order matters: the subclass passes slots 1 to 5 in this order, so swapping two
     * same-typed text views would silently swap the fields.
     */
    protected ItemListProfileAddressBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView friendlyNameText, com.google.android.material.textview.MaterialTextView displayNameText, com.google.android.material.textview.MaterialTextView phoneText, com.google.android.material.textview.MaterialTextView storeNameText, androidx.appcompat.widget.AppCompatImageButton trashButton) {
        super(bindingComponent, root, localFieldCount);
        this.friendlyNameText = friendlyNameText;
        this.displayNameText = displayNameText;
        this.phoneText = phoneText;
        this.storeNameText = storeNameText;
        this.trashButton = trashButton;
    }

    public static ItemListProfileAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemListProfileAddressBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.item_list_profile_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
