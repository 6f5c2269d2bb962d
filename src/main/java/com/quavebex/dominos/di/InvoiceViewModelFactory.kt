/*
 * Builds InvoiceViewModel from a Context, the AuthRepository and the InvoiceRepository, each
 * resolved from the Koin scope by type.
 */
package com.quavebex.dominos.di

import android.content.Context
import com.quavebex.dominos.io.repositories.invoices.InvoiceRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.main.invoice.InvoiceViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [InvoiceViewModel] from the scope. */
internal class InvoiceViewModelFactory : Function2<Scope, ParametersHolder, InvoiceViewModel> {
  /**
   * The auth repository comes before the invoice repository, which matches the constructor. A
   * failed lookup for either one stops construction with a Koin exception.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): InvoiceViewModel = InvoiceViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<AuthRepository>(AuthRepository::class, null, null),
    p1.get<InvoiceRepository>(InvoiceRepository::class, null, null)
  )

  public companion object {
    public val instance: InvoiceViewModelFactory = InvoiceViewModelFactory()
  }
}
