/*
 * Wires the data-layer repositories into a Koin module so callers receive them through dependency
 * injection. The object is itself a function from Module to Unit, so applying it to a module runs
 * define, which adds one factory definition per repository class. Each definition builds a new
 * instance on every request, and its get() calls resolve the constructor arguments by type from
 * the same container at that moment.
 */
package com.quavebex.dominos.di

import com.quavebex.dominos.io.repositories.addresses.AddressesRepository
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.adyen.cards.AdyenCardsRepository
import com.quavebex.dominos.io.repositories.adyen.payment.AdyenPaymentLegacyRepository
import com.quavebex.dominos.io.repositories.adyen.payment.AdyenPaymentRepository
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.download.DownloadRepository
import com.quavebex.dominos.io.repositories.game.GameRepository
import com.quavebex.dominos.io.repositories.invoices.InvoiceRepository
import com.quavebex.dominos.io.repositories.jcc.JccRepository
import com.quavebex.dominos.io.repositories.libra.LibraRepository
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.CarryOutRepository
import com.quavebex.dominos.io.repositories.menu.MenuRepository
import com.quavebex.dominos.io.repositories.mypos.MyPosRepository
import com.quavebex.dominos.io.repositories.profile.address.ProfileAddressRepository
import com.quavebex.dominos.io.repositories.profile.address.google.GoogleAddressRepository
import com.quavebex.dominos.io.repositories.profile.card.CardRepository
import com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRepository
import com.quavebex.dominos.io.repositories.push.PushRepository
import com.quavebex.dominos.io.repositories.push.PushRepository2
import com.quavebex.dominos.io.repositories.sbis.SbisRepository
import com.quavebex.dominos.io.repositories.tracker.TrackerRepository
import com.quavebex.dominos.io.repositories.web.WebRepository
import org.koin.core.module.Module

// Registers every repository as an unqualified factory in the given module.
internal object RepositoryModule : (Module) -> Unit {

    /**
     * Runs as an extension on the receiving module so each factory call binds there. Definitions
     * are only recorded here, so a missing dependency surfaces when that repository is first
     * requested, not when this runs, and the order of the blocks has no effect on resolution.
     */
    private fun Module.define() {
        // A factory yields a fresh AuthRepository per injection, so two holders never share one
        // instance; get() infers the wanted type from the constructor parameter.
        factory {
            AuthRepository(get())
        }

        factory {
            BannersRepository(get())
        }

        factory {
            AddressesRepository(get())
        }

        factory {
            StoresRepository(get())
        }

        // Each of the two get() calls needs a definition of its parameter type somewhere in the
        // container, or creating this repository throws.
        factory {
            ProfileDetailRepository(get(), get())
        }

        factory {
            ProfileAddressRepository(get(), get())
        }

        factory {
            CardRepository(get())
        }

        factory {
            CouponRepository(get(), get())
        }

        factory {
            ProfileInfoRepository(get())
        }

        factory {
            ConsentRepository(get())
        }

        factory {
            MenuRepository(get(), get())
        }

        // Three dependencies are resolved on every creation, so any of them that are also
        // factory-scoped are built anew each time.
        factory {
            BasketRepository(get(), get(), get())
        }

        factory {
            GoogleAddressRepository(get())
        }

        factory {
            CarryOutRepository(get(), get())
        }

        factory {
            TrackerRepository(get())
        }

        factory {
            AdyenCardsRepository(get())
        }

        factory {
            InvoiceRepository(get(), get())
        }

        factory {
            AdyenPaymentRepository(get())
        }

        // PushRepository2 and PushRepository are distinct classes, so their definitions are keyed
        // separately and both can be injected side by side.
        factory {
            PushRepository2(get())
        }

        factory {
            PushRepository(get())
        }

        factory {
            WebRepository(get())
        }

        factory {
            AdyenPaymentLegacyRepository(get())
        }

        factory {
            GameRepository(get())
        }

        factory {
            SbisRepository(get())
        }

        factory {
            LibraRepository(get())
        }

        factory {
            JccRepository(get())
        }

        factory {
            MyPosRepository(get())
        }

        factory {
            LoyaltyRepository(get())
        }

        factory {
            DownloadRepository(get())
        }
    }

    /**
     * Lets the object be called or passed wherever a module configuration function is expected;
     * for example, RepositoryModule(module) adds all the factories above to module.
     */
    override fun invoke(module: Module) = module.define()
}
