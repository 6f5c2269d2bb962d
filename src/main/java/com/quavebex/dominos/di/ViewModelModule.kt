/*
 * Declares the Koin modules: getAppModule joins appModule and viewModelModule into one, and
 * viewModelModule registers a viewModel definition for each screen. Each definition hands the Koin
 * scope as this and the caller's parameters as it to a screen-specific create or instance
 * function, which builds the view model. Because the scope is passed, those functions can resolve
 * what appModule declares. Koin runs a definition only when a screen asks for that view model, and
 * the result lives as long as the screen's ViewModelStore keeps it.
 */
package com.quavebex.dominos.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The singles of the application and its view models. */
fun getAppModule() = module { includes(appModule, viewModelModule) }

/** The view models and presenters the screens obtain with `by viewModel()`; a screen's line joins when it builds. */
val viewModelModule = module {
    // The lambda runs on lookup, not when the module loads, so anything it resolves is created at
    // that moment.
    viewModel { ActivityViewModelDefinition.create(this, it) }
    viewModel { HomeViewModelFactory.instance(this, it) }
    viewModel { ConsentViewModelDefinition.create(this, it) }
    viewModel { EmptySessionFactory.create(this, it) }
    viewModel { ForgotPasswordViewModelDefinition.create(this, it) }
    viewModel { OpenEmailViewModelDefinition.create(this, it) }
    // Parameters given at lookup arrive in it; a screen that passes none gets an empty holder.
    viewModel { SignInViewModelFactory.create(this, it) }
    viewModel { SignUpViewModelDefinition.create(this, it) }
    viewModel { VerificationViewModelDefinition.create(this, it) }
    viewModel { MenuViewModelFactory.instance(this, it) }
    viewModel { ProductViewModelFactory.instance(this, it) }
    viewModel { HalfAndHalfViewModelFactory.instance(this, it) }
    viewModel { DealsViewModelFactory.instance(this, it) }
    viewModel { DealsGroupViewModelFactory.create(this, it) }
    viewModel { ProductGroupViewModelFactory.create(this, it) }
    viewModel { LandingViewModelFactory.create(this, it) }
    viewModel { AddressesViewModelDefinition.create(this, it) }
    viewModel { StoresViewModelDefinition.create(this, it) }
    viewModel { MapsViewModelFactory.instance(this, it) }
    viewModel { StepOneViewModelDefinition.create(this, it) }
    viewModel { StepTwoViewModelDefinition.create(this, it) }
    viewModel { AddAddressViewModelDefinition.create(this, it) }
    viewModel { AddressDetailViewModelDefinition.create(this, it) }
    viewModel { AddressesEmptyViewModelDefinition.create(this, it) }
    viewModel { CardsViewModelDefinition.create(this, it) }
    viewModel { CheckoutUserInfoViewModelFactory.create(this, it) }
    viewModel { CheckoutViewModelFactory.instance(this, it) }
    viewModel { CountryCodeViewModelFactory.create(this, it) }
    viewModel { CouponsViewModelFactory.instance(this, it) }
    viewModel { EverypayViewModelFactory.create(this, it) }
    viewModel { GameViewModelFactory.create(this, it) }
    viewModel { InvoiceViewModelFactory.instance(this, it) }
    viewModel { LoyaltyHistoryViewModelFactory.create(this, it) }
    viewModel { LoyaltyMeterViewModelFactory.create(this, it) }
    viewModel { LoyaltyViewModelFactory.create(this, it) }
    viewModel { ProfileAddressesViewModelDefinition.create(this, it) }
    viewModel { ProfileDetailsViewModelDefinition.create(this, it) }
    viewModel { ProfileInformationViewModelDefinition.create(this, it) }
    viewModel { ProfileInformationViewModelFactory.instance(this, it) }
    viewModel { ProfileLoyaltyViewModelFactory.create(this, it) }
    viewModel { ProfileViewModelDefinition.create(this, it) }
    viewModel { ReferringViewModelFactory.create(this, it) }
    viewModel { RulesViewModelFactory.create(this, it) }
    viewModel { TrackerViewModelFactory.instance(this, it) }
    viewModel { WebViewModelFactory.instance(this, it) }
    viewModel { ProfileViewModelDefinition.create(this, it) }
    viewModel { ProfileDetailsViewModelDefinition.create(this, it) }
    viewModel { CountryCodeViewModelFactory.create(this, it) }
    viewModel { ProfileAddressesViewModelDefinition.create(this, it) }
    viewModel { AddAddressViewModelDefinition.create(this, it) }
    viewModel { AddressDetailViewModelDefinition.create(this, it) }
    viewModel { AddressesEmptyViewModelDefinition.create(this, it) }
    viewModel { CardsViewModelDefinition.create(this, it) }
    viewModel { CouponsViewModelFactory.instance(this, it) }
    viewModel { ProfileInformationViewModelDefinition.create(this, it) }
    viewModel { ProfileInformationViewModelFactory.instance(this, it) }
    viewModel { WebViewModelFactory.instance(this, it) }
    viewModel { LoyaltyViewModelFactory.create(this, it) }
    viewModel { ProfileLoyaltyViewModelFactory.create(this, it) }
    viewModel { LoyaltyMeterViewModelFactory.create(this, it) }
    viewModel { LoyaltyHistoryViewModelFactory.create(this, it) }
    viewModel { ReferringViewModelFactory.create(this, it) }
    viewModel { GameViewModelFactory.create(this, it) }
    viewModel { RulesViewModelFactory.create(this, it) }
}
