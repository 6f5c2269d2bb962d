/*
 * Adds, edits and deletes invoices through InvoiceRepository, and retries any of these after an
 * automatic sign-in when it fails on an auth error. Each action wraps its Invoice in a request and
 * runs it with the context. Progress and failures come back through invoiceActionResult, outcomes
 * through invoiceResponse, and sign-in results through authResponse. On an auth error the same
 * action is wrapped in a lambda and carried by an AutoSignInRequest; when the sign-in succeeds,
 * handleAuthResponse invokes it and the action runs again. onCleared cancels both repository
 * states.
 */
package com.quavebex.dominos.ui.main.invoice

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.models.basket.InvoiceResponse
import com.quavebex.dominos.io.models.basket.InvoiceStatusType
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.invoices.AddInvoiceRequest
import com.quavebex.dominos.io.repositories.invoices.DeleteInvoiceRequest
import com.quavebex.dominos.io.repositories.invoices.EditInvoiceRequest
import com.quavebex.dominos.io.repositories.invoices.InvoiceRepository
import com.quavebex.dominos.io.repositories.invoices.InvoiceRequest
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class InvoiceViewModel(
    private val context: Context,
    private val authRepository: AuthRepository,
    private val invoiceRepository: InvoiceRepository
) : BasePresenter2<InvoiceView>() {

    val authRepoState: RepoLiveData
        get() {
            return authRepository.state
        }

    val invoiceRepoState: RepoLiveData
        get() {
            return invoiceRepository.state
        }

    fun addInvoice(item: Invoice) {
        invoiceRepository.execute(context, AddInvoiceRequest(item))
    }

    /**
     * The lambda travels inside the AutoSignInRequest and runs only when the matching
     * AutoSignInResponse needs no manual login and contains no error.
     */
    fun runAuthenticated(function: () -> Unit) {
        authRepository.execute(context, AutoSignInRequest(function))
    }

    fun editInvoice(item: Invoice) {
        invoiceRepository.execute(context, EditInvoiceRequest(item))
    }

    fun deleteInvoice(item: Invoice) {
        invoiceRepository.execute(context, DeleteInvoiceRequest(item))
    }

    // region Data Handling

    val authResponse = Observer<AuthResponse> {
        handleAuthResponse(it)
    }

    /**
     * Other AuthResponse types are ignored. needsManualLogin is checked first, so a response that
     * needs manual login never runs the stored function.
     */
    private fun handleAuthResponse(authResponse: AuthResponse) {
        if (authResponse is AutoSignInResponse) {
            if (authResponse.needsManualLogin) {
                val invoiceView = view as InvoiceView?
                invoiceView?.onLoginRequired()
            }
            else if (!authResponse.containsError) {
                authResponse.function()
            }
        }
    }

    val invoiceResponse = Observer<InvoiceResponse> {
        handleInvoiceResponse(it)
    }

    val invoiceActionResult = Observer<Resource<*>> {
        handleInvoiceActionResult(it)
    }

    /**
     * LOADING shows loading and progress; FAILED hides progress, then branches on the request type
     * that resource.data carries, so the right action can be retried.
     */
    private fun handleInvoiceActionResult(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                val invoiceView = view as InvoiceView?

                if (invoiceView != null) {
                    invoiceView.showLoading()
                    invoiceView.showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                val invoiceView = view as InvoiceView?

                if (invoiceView != null) {
                    invoiceView.hideProgress()
                    invoiceView.onDataLoaded()

                    // Example: a DeleteInvoiceRequest fails with an auth error; runAuthenticated
                    // sends an AutoSignInRequest carrying { deleteInvoice(invoice) }; a clean
                    // AutoSignInResponse runs it, and a new DeleteInvoiceRequest goes out with the
                    // same invoice.
                    when (val invoiceRequest = resource.data as InvoiceRequest?) {
                        is AddInvoiceRequest -> {
                            if (resource.error != null) {
                                // When handleAuthError returns true, the retry lambda has been
                                // handed over and nothing further is shown here.
                                if (ErrorUtils.handleAuthError(resource.error) {
                                        runAuthenticated {
                                            addInvoice((resource.data as AddInvoiceRequest).invoice)
                                        }
                                    }) {

                                } else {
                                    // Network errors get hideLoading as their callback; when that
                                    // call returns true, no message is shown.
                                    if (ErrorUtils.handleNetworkError(
                                            resource.error
                                        ) {
                                            invoiceView.hideLoading()
                                        }) {

                                    } else {
                                        // Uses the generic errors_retry text when ErrorUtils gives
                                        // no message.
                                        val errorMessage =
                                            ErrorUtils.getErrorMessage(resource.error, context)
                                                ?: context.resources.getString(R.string.errors_retry)

                                        invoiceView.showError(
                                            errorMessage
                                        )
                                    }
                                }

                            }
                        }
                        is DeleteInvoiceRequest -> {
                            // Same order as the add branch: auth retry first, then network
                            // handling, then a message.
                            if (resource.error != null) {
                                if (ErrorUtils.handleAuthError(resource.error) {
                                        runAuthenticated {
                                            deleteInvoice((resource.data as DeleteInvoiceRequest).invoice)
                                        }
                                    }) {

                                } else {
                                    if (ErrorUtils.handleNetworkError(
                                            resource.error
                                        ) {
                                            invoiceView.hideLoading()
                                        }) {

                                    } else {
                                        val errorMessage =
                                            ErrorUtils.getErrorMessage(resource.error, context)
                                                ?: context.resources.getString(R.string.errors_retry)

                                        invoiceView.showError(
                                            errorMessage
                                        )
                                    }
                                }
                            }
                        }
                        is EditInvoiceRequest -> {
                            // Same order again, retrying editInvoice with the failed request's
                            // invoice.
                            if (resource.error != null) {
                                if (ErrorUtils.handleAuthError(resource.error) {
                                        runAuthenticated {
                                            editInvoice((resource.data as EditInvoiceRequest).invoice)
                                        }
                                    }) {

                                } else {
                                    if (ErrorUtils.handleNetworkError(
                                            resource.error
                                        ) {
                                            invoiceView.hideLoading()
                                        }) {

                                    } else {
                                        val errorMessage =
                                            ErrorUtils.getErrorMessage(resource.error, context)
                                                ?: context.resources.getString(R.string.errors_retry)
                                        invoiceView.showError(
                                            errorMessage
                                        )
                                    }
                                }
                            }
                        }
                        else -> {
                            // Reached for null data or any other request type; no error is shown.
                            invoiceView.hideProgress()
                            invoiceView.onDataLoaded()
                        }
                    }

                }
            }
            else -> {
                // Any status other than LOADING or FAILED just ends the progress display.
                val invoiceView = view as InvoiceView?

                if (invoiceView != null) {
                    invoiceView.hideProgress()
                    invoiceView.onDataLoaded()
                }
            }
        }
    }

    /**
     * needsManualLogin takes precedence. When needsAutoLogin is set instead, nothing is reported
     * to the view.
     */
    private fun handleInvoiceResponse(item: InvoiceResponse) {
        if (item.needsManualLogin) {
            val invoiceView = view as InvoiceView?
            invoiceView?.onLoginRequired()
        } else if (!item.needsAutoLogin) {

            // The comparison with true turns a null invoiceStatus into false; a null status also
            // falls to the else branch, so no callback fires.
            val isSuccess = item.invoiceStatus?.success == true

            when (item.invoiceStatus) {
                // ADD and EDIT both report through onSaveInvoice, so the view cannot tell them
                // apart from this call.
                InvoiceStatusType.ADD -> {
                    val invoiceView = view as InvoiceView?
                    invoiceView?.onSaveInvoice(isSuccess)
                }

                InvoiceStatusType.EDIT -> {
                    val invoiceView = view as InvoiceView?
                    invoiceView?.onSaveInvoice(isSuccess)
                }

                // Only DELETE reports through onDeleteConfirmed.
                InvoiceStatusType.DELETE -> {
                    val invoiceView = view as InvoiceView?
                    invoiceView?.onDeleteConfirmed(isSuccess)
                }

                else -> {}
            }
        }
    }

    // endregion

    override fun onCleared() {
        // Each cancel() returns a function that is invoked at once; both states are cancelled
        // before the base class clears.
        invoiceRepoState.cancel()()
        authRepoState.cancel()()
        super.onCleared()
    }
}
