/*
 * Declares the four views of the bottom filters dialog as final fields: a cancel button, a title,
 * a filter list and an apply button. DialogBottomFiltersBinding in this document is the concrete
 * subclass that maps them from the layout and passes them to the protected constructor. inflate
 * builds the binding from dialog_bottom_filters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FiltersBottomDialogBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton headerCancelButton;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final androidx.recyclerview.widget.RecyclerView filterList;
    public final com.google.android.material.button.MaterialButton filterApplyButton;

    protected FiltersBottomDialogBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton headerCancelButton, com.google.android.material.textview.MaterialTextView titleText, androidx.recyclerview.widget.RecyclerView filterList, com.google.android.material.button.MaterialButton filterApplyButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerCancelButton = headerCancelButton;
        this.titleText = titleText;
        this.filterList = filterList;
        this.filterApplyButton = filterApplyButton;
    }

    public static FiltersBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and casts the created binding to this type; an
        // unrelated binding class would make the cast fail.
        return (FiltersBottomDialogBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.dialog_bottom_filters, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
