package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentInvoiceBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText invoiceCompanyInput;
    public final com.google.android.material.textfield.TextInputEditText invoiceVatInput;
    public final com.google.android.material.textfield.TextInputEditText invoiceTaxInput;
    public final com.google.android.material.textfield.TextInputEditText invoiceActivityInput;
    public final com.google.android.material.textfield.TextInputEditText invoiceCityInput;

    protected ContentInvoiceBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputEditText invoiceCompanyInput, com.google.android.material.textfield.TextInputEditText invoiceVatInput, com.google.android.material.textfield.TextInputEditText invoiceTaxInput, com.google.android.material.textfield.TextInputEditText invoiceActivityInput, com.google.android.material.textfield.TextInputEditText invoiceCityInput) {
        super(bindingComponent, root, localFieldCount);
        this.invoiceCompanyInput = invoiceCompanyInput;
        this.invoiceVatInput = invoiceVatInput;
        this.invoiceTaxInput = invoiceTaxInput;
        this.invoiceActivityInput = invoiceActivityInput;
        this.invoiceCityInput = invoiceCityInput;
    }

    public static ContentInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContentInvoiceBinding) ViewDataBinding.inflateInternal(inflater, com.quavebex.dominos.R.layout.content_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
