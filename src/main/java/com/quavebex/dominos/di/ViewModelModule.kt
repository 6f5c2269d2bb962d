package com.quavebex.dominos.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The singles of the application and its view models. */
fun getAppModule() = module { includes(appModule, viewModelModule) }

/** The view models and presenters the screens obtain with `by viewModel()`; a screen's line joins when it builds. */
val viewModelModule = module {
    viewModel { ActivityViewModelDefinition.create(this, it) }
    viewModel { HomeViewModelFactory.instance(this, it) }
    viewModel { ConsentViewModelDefinition.create(this, it) }
    viewModel { EmptySessionFactory.create(this, it) }
    viewModel { ForgotPasswordViewModelDefinition.create(this, it) }
    viewModel { OpenEmailViewModelDefinition.create(this, it) }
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
}
