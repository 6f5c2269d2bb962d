/*
 * Holds the five TextInputLayout wrappers of the content_invoice layout, named for company, VAT,
 * tax, activity and city. The protected constructor only copies the references a subclass passes
 * in, in parameter order. inflate returns the binding for that layout cast to this type.
 * ContentInvoiceBinding2 supplies the references from its mapped view array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentInvoiceBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputLayout invoiceCompanyInput;
    public final com.google.android.material.textfield.TextInputLayout invoiceVatInput;
    public final com.google.android.material.textfield.TextInputLayout invoiceTaxInput;
    public final com.google.android.material.textfield.TextInputLayout invoiceActivityInput;
    public final com.google.android.material.textfield.TextInputLayout invoiceCityInput;

    protected ContentInvoiceBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputLayout invoiceCompanyInput, com.google.android.material.textfield.TextInputLayout invoiceVatInput, com.google.android.material.textfield.TextInputLayout invoiceTaxInput, com.google.android.material.textfield.TextInputLayout invoiceActivityInput, com.google.android.material.textfield.TextInputLayout invoiceCityInput) {
        // localFieldCount is passed straight to the base.
        super(bindingComponent, root, localFieldCount);
        this.invoiceCompanyInput = invoiceCompanyInput;
        this.invoiceVatInput = invoiceVatInput;
        this.invoiceTaxInput = invoiceTaxInput;
        this.invoiceActivityInput = invoiceActivityInput;
        this.invoiceCityInput = invoiceCityInput;
    }

    public static ContentInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Throws a ClassCastException if the binding built for content_invoice does not extend
        // this class.
        return (ContentInvoiceBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
