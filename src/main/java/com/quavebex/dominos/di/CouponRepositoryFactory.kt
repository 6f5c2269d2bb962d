/*
 * Builds a CouponRepository from the ApiInterface and the ConnectivityStore, both looked up in the
 * Koin scope on each invocation.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import connectivity.ConnectivityStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponRepositoryFactory: (Scope, ParametersHolder) -> CouponRepository {

    override operator fun invoke(scope: Scope,
                                 u: ParametersHolder): CouponRepository {
        val api = scope.get<ApiInterface>()
        // Unlike most factories here, this one also supplies connectivity state, so a
        // ConnectivityStore definition must be resolvable as well.
        val status = scope.get<ConnectivityStore>()
        return CouponRepository(api, status)
    }
}
