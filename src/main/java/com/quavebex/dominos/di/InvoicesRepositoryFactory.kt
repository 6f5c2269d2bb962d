/*
 * Creates an InvoiceRepository that gets both the ApiInterface and the OrderState from the Koin
 * scope each time the factory runs.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.invoices.InvoiceRepository
import app.domain.OrderState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InvoicesRepositoryFactory : (Scope, ParametersHolder) -> InvoiceRepository {

    /**
     * The ParametersHolder is not read, so arguments given at injection have no effect on the
     * result.
     */
    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): InvoiceRepository {
        val api = scope.get<ApiInterface>()
        val orderState = scope.get<OrderState>()
        return InvoiceRepository(api, orderState)
    }
}
