/*
 * Creates an AdyenPaymentLegacyRepository for Koin, wired only to the ApiInterface resolved from
 * the requesting scope.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.adyen.payment.AdyenPaymentLegacyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdyenPaymentLegacyRepositoryFactory: (Scope, ParametersHolder) -> AdyenPaymentLegacyRepository {

        /**
         * Injection-time parameters in u are not read, and every call constructs a new repository.
         */
        override operator fun invoke(
            scope: Scope,
            u: ParametersHolder
        ): AdyenPaymentLegacyRepository {
                val api = scope.get<ApiInterface>()
                return AdyenPaymentLegacyRepository(api)
        }

}
