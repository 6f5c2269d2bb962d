/*
 * Holds the four views of the country code fragment layout as final fields: a cancel button, a
 * search field, the codes list and a no-results text. A concrete subclass fills them through the
 * protected constructor. The static inflate factory is the entry point: it inflates the layout and
 * casts the binding that data binding creates for it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CountryCodeBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton headerCancelButton;
    public final androidx.appcompat.widget.AppCompatEditText countrySearchBar;
    public final androidx.recyclerview.widget.RecyclerView countryCodesRecyclerView;
    public final com.google.android.material.textview.MaterialTextView noResultsView;

    protected CountryCodeBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton headerCancelButton, androidx.appcompat.widget.AppCompatEditText countrySearchBar, androidx.recyclerview.widget.RecyclerView countryCodesRecyclerView, com.google.android.material.textview.MaterialTextView noResultsView) {
        super(bindingComponent, root, localFieldCount);
        this.headerCancelButton = headerCancelButton;
        this.countrySearchBar = countrySearchBar;
        this.countryCodesRecyclerView = countryCodesRecyclerView;
        this.noResultsView = noResultsView;
    }

    public static CountryCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the result is whatever binding data binding maps to
        // fragment_country_code.
        return (CountryCodeBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.fragment_country_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
