/*
 * Lists invoices, each with a checkbox, a label and an action button, and reports changes through
 * two subjects. Toggling the checkbox, either directly or by tapping the row, writes isSelected on
 * the Invoice and emits it on checkedSubject. The action button emits the invoice on clickSubject.
 * Binding removes the checked-change listener before setting the checked state, so restoring state
 * on a recycled row is not treated as a user toggle.
 */
package com.quavebex.dominos.ui.main.adapters.invoices

import utils.setDebouncedOnClickListener as onClick
import utils.setDebouncedOnClickListener as onViewClick
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import app.databinding.ItemListCheckoutInvoiceBinding
import com.quavebex.dominos.io.models.basket.Invoice
import io.reactivex.subjects.PublishSubject
import base.BaseComboAdapter

class InvoiceAdapter : BaseComboAdapter() {

    /**
     * Emits the invoice whose action button was tapped.
     */
    val clickSubject: PublishSubject<Invoice> = PublishSubject.create()
    val checkedSubject: PublishSubject<Invoice> = PublishSubject.create()


    internal inner class InvoiceViewHolder(
        itemView : ItemListCheckoutInvoiceBinding
    ): BaseViewHolder(itemView)
    {

        override fun bindItem(data: Any?, position: Int) {
            bindInvoice(data as Invoice?,position)
        }

        fun bindInvoice(data: Invoice?, position: Int) {
            itemView.apply{
                (binding as ItemListCheckoutInvoiceBinding).invoiceCheckbox.apply {
                    // If the old listener stayed attached, setting isChecked would fire it and
                    // overwrite the selection of the invoice this view showed before.
                    setOnCheckedChangeListener (null)
                    isChecked = data?.isSelected == true
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        onCheckedChanged(data, buttonView, isChecked)
                    }
                    // tapping anywhere on the row toggles the checkbox
                    itemView.onViewClick {
                        // This goes through the checked-change listener, so a row tap updates the
                        // model and emits just like a direct checkbox tap.
                        isChecked = !isChecked
                    }
                }
                (binding as ItemListCheckoutInvoiceBinding).invoiceText.apply {
                    // Builds "vat - companyName" only when both are present. For example, vat
                    // "123" with name "Name" gives "123 - Name", vat only gives "123", name only
                    // gives "Name", and neither gives an empty string.
                    text = "${data?.vat?.let { vat ->
                        vat + (data?.companyName?.takeIf { it.isNotEmpty() }?.let { " - " } ?: "")
                    } ?: ""}${data?.companyName?:""}"
                }
                (binding as ItemListCheckoutInvoiceBinding).actionButton.apply {
                    onClick(150) {
                        data?.let{ clickSubject.onNext(it) }
                    }
                }
            }
        }

        private fun onCheckedChanged( data: Invoice?,buttonView: CompoundButton?, isChecked: Boolean) {
            // The model is updated before emitting, so subscribers read the new isSelected value.
            data?.isSelected = isChecked
            emitChecked(data)
        }

        private fun emitChecked(data: Invoice?) {
            // A null invoice emits nothing, but the checkbox still toggles on screen.
            data?.let { checkedSubject.onNext(it) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        InvoiceViewHolder(
            ItemListCheckoutInvoiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )


}
