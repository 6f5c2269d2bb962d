/*
 * Builds a Koin module holding one SnackbarHelper, one login helper and one AppNavigator, each
 * bound to the given activity or its fragment manager; override = true lets it replace earlier
 * definitions of these types.
 */
package com.quavebex.dominos.di

import androidx.appcompat.app.AppCompatActivity
import app.login.FacebookGoogleWindowsLogin
import ui.messages.SnackbarHelper
import app.navigation.AppNavigator
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
fun createAppModule(activity: AppCompatActivity): Module = module(override = true) {
    single<SnackbarHelper> {
        SnackbarHelper(activity)
    }
    single<FacebookGoogleWindowsLogin> {
        FacebookGoogleWindowsLogin()
    }
    single<AppNavigator> {
        AppNavigator(activity.supportFragmentManager)
    }
}
}
