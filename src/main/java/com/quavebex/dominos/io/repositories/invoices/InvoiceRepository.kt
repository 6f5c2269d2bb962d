/*
 * Maps invoice requests to the list, add, edit and delete endpoints. The three changing requests
 * each carry a whole Invoice. No branch writes local state; every answer goes straight to the
 * inherited state.
 */
package com.quavebex.dominos.io.repositories.invoices

import app.domain.OrderState
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class InvoiceRequest
/**
 * Carries no data; the list comes back as the answer.
 */
class LoadInvoicesRequest : InvoiceRequest()
class AddInvoiceRequest(val invoice: Invoice) : InvoiceRequest()
class EditInvoiceRequest(val invoice: Invoice) : InvoiceRequest()
class DeleteInvoiceRequest(val invoice: Invoice) : InvoiceRequest()

class InvoiceRepository(private val api: ApiInterface, private val orderState: OrderState) : BaseRepository<InvoiceRequest>() {

    override fun call(action: InvoiceRequest): Single<out Any> = when (action) {
        is LoadInvoicesRequest -> api.invoices()
        is AddInvoiceRequest -> api.addInvoice(action.invoice)
        is EditInvoiceRequest -> api.editInvoice(action.invoice)
        is DeleteInvoiceRequest -> api.deleteInvoice(action.invoice)
    }
}
