package com.quavebex.dominos.di

import android.content.Context
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.profile.card.CardRepository
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.ui.main.checkout.CheckoutPresenter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds [CheckoutPresenter] from the scope. */
internal class CheckoutViewModelFactory : Function2<Scope, ParametersHolder, CheckoutPresenter> {
  /**
   * Thirteen dependencies, the most of any factory here, are each resolved by type with no
   * qualifier. Their order must match CheckoutPresenter's constructor, and repositories that are
   * not imported are named in full. Every one of them needs a definition, or requesting this view
   * model throws before it is built.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutPresenter = CheckoutPresenter(
    p1.get<Context>(Context::class, null, null),
    p1.get<BasketRepository>(BasketRepository::class, null, null),
    p1.get<AuthRepository>(AuthRepository::class, null, null),
    p1.get<ProfileDetailRepository>(ProfileDetailRepository::class, null, null),
    p1.get<CouponRepository>(CouponRepository::class, null, null),
    p1.get<com.quavebex.dominos.io.repositories.adyen.cards.AdyenCardsRepository>(com.quavebex.dominos.io.repositories.adyen.cards.AdyenCardsRepository::class, null, null),
    p1.get<CardRepository>(CardRepository::class, null, null),
    p1.get<com.quavebex.dominos.io.repositories.sbis.SbisRepository>(com.quavebex.dominos.io.repositories.sbis.SbisRepository::class, null, null),
    p1.get<com.quavebex.dominos.io.repositories.invoices.InvoiceRepository>(com.quavebex.dominos.io.repositories.invoices.InvoiceRepository::class, null, null),
    p1.get<com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository>(com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository::class, null, null),
    p1.get<com.quavebex.dominos.io.repositories.libra.LibraRepository>(com.quavebex.dominos.io.repositories.libra.LibraRepository::class, null, null),
    p1.get<com.quavebex.dominos.io.repositories.jcc.JccRepository>(com.quavebex.dominos.io.repositories.jcc.JccRepository::class, null, null),
    p1.get<com.quavebex.dominos.io.repositories.mypos.MyPosRepository>(com.quavebex.dominos.io.repositories.mypos.MyPosRepository::class, null, null)
  )

  /**
   * The factory holds no state, so this one shared instance serves every resolution.
   */
  public companion object {
    public val instance: CheckoutViewModelFactory = CheckoutViewModelFactory()
  }
}
