/*
 * Callbacks with one boolean each: one for saving an invoice, two for deletion.
 */
package com.quavebex.dominos.ui.main.invoice

import com.quavebex.dominos.ui.base.MvpView

interface InvoiceView : MvpView {
    fun onSaveInvoice(validated: Boolean)
    fun onDeleteConfirmed(confirmed: Boolean)
    fun onDeleteCancelled(cancelled: Boolean)
}
