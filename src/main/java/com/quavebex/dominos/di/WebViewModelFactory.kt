/*
 * Builds WebLawsViewModel from a Context and the WebRepository, both fetched by type from the Koin
 * scope.
 */
package com.quavebex.dominos.di

import android.content.Context
import com.quavebex.dominos.io.repositories.web.WebRepository
import com.quavebex.dominos.ui.main.web.WebLawsViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [WebLawsViewModel] from the scope. */
internal class WebViewModelFactory : Function2<Scope, ParametersHolder, WebLawsViewModel> {
  /**
   * Only these two definitions are needed. If WebRepository has none, Koin throws when this view
   * model is requested and the constructor is never called.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): WebLawsViewModel = WebLawsViewModel(
    p1.get<Context>(Context::class, null, null),
    p1.get<WebRepository>(WebRepository::class, null, null)
  )

  public companion object {
    public val instance: WebViewModelFactory = WebViewModelFactory()
  }
}
