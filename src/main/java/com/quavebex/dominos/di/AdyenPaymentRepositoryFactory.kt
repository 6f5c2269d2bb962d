/*
 * Supplies Koin with an AdyenPaymentRepository built around the ApiInterface, which is resolved
 * from the scope at call time.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.adyen.payment.AdyenPaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdyenPaymentRepositoryFactory: (Scope, ParametersHolder) -> AdyenPaymentRepository {

    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): AdyenPaymentRepository {
        // Koin's get throws when no ApiInterface definition can be found, so this factory fails
        // rather than returning a partial repository.
        val api = scope.get<ApiInterface>()
        return AdyenPaymentRepository(api)
    }

}
