/*
 * Shows a bottom-sheet form of five invoice fields. With no invoice passed in it adds a new one;
 * with one passed in it edits or deletes it. onViewReady wires the view model's live data, the
 * buttons, the title and the validation, then fills the fields in edit mode. Clicks hand the form
 * to the view model. The InvoiceView callbacks report to the target fragment with request code 21
 * and close the sheet. Save and delete both report RESULT_OK, so the receiver tells them apart by
 * the invoice_deleted extra.
 */
package com.quavebex.dominos.ui.main.invoice

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.BaseBottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.Invoice
import app.databinding.FormBinding
import extensions.text
import extensions.setInputText as setText
import extensions.validator
import logging.ErrorReporter
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as clicks
import io.reactivex.Flowable

/**
 * A null invoice means a new invoice; a non-null one switches every mode-dependent choice below to
 * editing.
 */
class InvoiceFragment(var invoice: Invoice? = null) : BaseBottomSheetDialogFragment<FormBinding, InvoiceView, InvoiceViewModel>(), InvoiceView {

    override val presenter: InvoiceViewModel by viewModel()
    private fun setupButtons() {
        binding?.apply {
            // The edit button shows only in edit mode; in add mode the secondary button is the
            // only action.
            primaryButton?.visibility = if (isEditing) View.VISIBLE else View.GONE
            primaryButton?.clicks(callback = {
                presenter.editInvoice(formInvoice())
            })

            // The same button deletes when editing and saves a new invoice otherwise.
            secondaryButton?.text = getString(if (isEditing) R.string.delete else R.string.save)
            // The delete request carries only the current invoice's id; in add mode that object is
            // built but not used.
            secondaryButton?.clicks(callback = {
                val invoiceToDelete = Invoice(invoiceId = this@InvoiceFragment.invoice?.invoiceId)
                if (isEditing) presenter.deleteInvoice(invoiceToDelete)
                else presenter.addInvoice(formInvoice())
            })
        }
    }

    /**
     * Reads the five inputs at click time and keeps the passed invoice's id, which is null when
     * adding.
     */
    private fun formInvoice() = Invoice(invoiceId = invoice?.invoiceId, vat = binding?.footerInclude?.invoiceVatInput?.text(), companyName = binding?.footerInclude?.invoiceCompanyInput?.text(), taxDept = binding?.footerInclude?.invoiceTaxInput?.text(), profession = binding?.footerInclude?.invoiceActivityInput?.text(), companyAddress = binding?.footerInclude?.invoiceCityInput?.text())

    private fun observeViewModel() {
        presenter.apply {
            // Binds each live data source to a handler for this fragment's lifecycle.
            authRepoState.data.observe(this@InvoiceFragment, authResponse)
            invoiceRepoState.apply {
                data.observe(this@InvoiceFragment, invoiceResponse)
                error.observe(this@InvoiceFragment, invoiceActionResult)
            }
        }
    }


    private val isEditing get() = invoice != null

    private fun setupValidation() {
        binding?.footerInclude?.apply {
            val companyNameObservable = invoiceCompanyInput.validator(errorMessage = getString(R.string.validation_field_empty), monitorBlank = false) { it.toString().trim().isNotEmpty() }
            // When the flag is on, the VAT number must be exactly 9 characters long
            val vatObservable = invoiceVatInput.validator(errorMessage = getString(R.string.validation_invoice_vat_length), monitorBlank = false) {
                // The value is trimmed first, so " 123456789 " counts as 9 characters; with the
                // flag off, any non-blank value passes.
                val vat = it.toString().trim()
                vat.isNotEmpty() && (!FeatureFlags.checksVatLength() || vat.length == 9)
            }
            val taxDeptObservable = invoiceTaxInput.validator(errorMessage = getString(R.string.validation_field_empty), monitorBlank = false) { it.toString().trim().isNotEmpty() }
            val professionObservable = invoiceActivityInput.validator(errorMessage = getString(R.string.validation_field_empty), monitorBlank = false) { it.toString().trim().isNotEmpty() }
            val companyAddressObservable = invoiceCityInput.validator(errorMessage = getString(R.string.validation_field_empty), monitorBlank = false) { it.toString().trim().isNotEmpty() }

            // combineLatest emits only after all five validators have emitted once, then ANDs
            // their latest values. The secondary button is therefore enabled only while every
            // field is valid. An error is reported and ends the stream.
            disposables.add(
                    Flowable.combineLatest(companyNameObservable, vatObservable, taxDeptObservable, professionObservable, companyAddressObservable) { t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean, t5: Boolean -> t1 && t2 && t3 && t4 && t5 }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { binding?.secondaryButton?.isEnabled = it },
                                    { ErrorReporter.logger.report(it) }
                            )
            )
        }
    }

    private fun fillFields() {
        binding?.footerInclude?.apply {
            // Missing values show as empty text.
            invoiceCompanyInput?.setText(invoice?.companyName ?: "")
            invoiceVatInput?.setText(invoice?.vat ?: "")
            invoiceTaxInput?.setText(invoice?.taxDept ?: "")
            invoiceActivityInput?.setText(invoice?.profession ?: "")
            invoiceCityInput?.setText(invoice?.companyAddress ?: "")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FormBinding.inflate(inflater, container, false)

    override fun onDeleteConfirmed(confirmed: Boolean) {
        // Declining leaves the sheet open and sends nothing.
        if (!confirmed) return
        targetFragment?.onActivityResult(21, Activity.RESULT_OK, Intent().apply {
            putExtra("invoice", invoice)
            putExtra("invoice_deleted", true)
        })
        dismiss()
    }

    /**
     * The argument is ignored: a cancelled delete always reports invoice_deleted false with no
     * invoice extra, then closes the sheet.
     */
    override fun onDeleteCancelled(cancelled: Boolean) {
        targetFragment?.onActivityResult(21, Activity.RESULT_OK, Intent().apply {
            putExtra("invoice_deleted", false)
        })
        dismiss()
    }

    override fun onSaveInvoice(validated: Boolean) {
        if (!validated) return
        targetFragment?.apply {
            onActivityResult(21, Activity.RESULT_OK, Intent().apply {
                // Rebuilt from the inputs the same way as formInvoice, so the reported invoice
                // matches the screen when the callback runs.
                val invoiceToSave = Invoice(invoiceId = invoice?.invoiceId, vat = binding?.footerInclude?.invoiceVatInput?.text(), taxDept = binding?.footerInclude?.invoiceTaxInput?.text(), companyName = binding?.footerInclude?.invoiceCompanyInput?.text(), profession = binding?.footerInclude?.invoiceActivityInput?.text(), companyAddress = binding?.footerInclude?.invoiceCityInput?.text())
                putExtra("invoice", invoiceToSave)
                putExtra("invoice_deleted", false)
            })
        }
        // Dismisses even with no target fragment, in which case nothing is reported.
        dismiss()
    }


    override fun onViewReady() {
        super.onViewReady()
        // Order: observers, buttons, title and close button, validation, then field filling in
        // edit mode.
        observeViewModel()
        setupButtons()
        binding?.apply {
            titleView?.text = getString(if (isEditing) R.string.title_update_invoice else R.string.title_invoice)
            closeButton?.clicks(callback = { dismiss() })
        }
        setupValidation()

        if (isEditing) {
            // Add mode leaves the fields as inflated.
            fillFields()
        }
    }

    override fun shouldUseFullHeight(): Boolean = false

}
