/*
 * Builds an AdyenPaymentManager by resolving a Context and an AdyenPaymentLegacyRepository from
 * the Koin scope, in that order, which matches the constructor's parameter order.
 */
package com.quavebex.dominos.di

import payments.AdyenPaymentManager
import android.content.Context
import com.quavebex.dominos.io.repositories.adyen.payment.AdyenPaymentLegacyRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [AdyenPaymentManager] from the scope. */
internal class AdyenPaymentManagerFactory : Function2<Scope, ParametersHolder, AdyenPaymentManager> {
  /**
   * Both lookups are by type with no qualifier, so a missing definition for either makes Koin
   * throw before the manager is constructed.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AdyenPaymentManager = AdyenPaymentManager(
    p1.get<Context>(Context::class, null, null),
    p1.get<AdyenPaymentLegacyRepository>(AdyenPaymentLegacyRepository::class, null, null)
  )

  public companion object {
    public val instance: AdyenPaymentManagerFactory = AdyenPaymentManagerFactory()
  }
}
