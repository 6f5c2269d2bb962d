package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.adyen.payment.AdyenPaymentRepository
import com.quavebex.dominos.io.repositories.adyen.payment.AdyenPaymentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns AdyenPaymentRepositoryImpl typed as AdyenPaymentRepository, so consumers resolving this
 * definition see only the interface.
 */
object AdyenPaymentRepositoryFactory: (Scope, ParametersHolder) -> AdyenPaymentRepository {

    override operator fun invoke(
        scope: Scope,
        u: ParametersHolder
    ): AdyenPaymentRepository {
        val api = scope.get<ApiInterface>()
        return AdyenPaymentRepositoryImpl(api)
    }

}
