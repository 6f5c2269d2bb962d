/*
 * Sets up the process-wide Application: attachBaseContext swaps in a base context wrapped for "el"
 * before any other callback runs, then onCreate forces light mode and starts the Koin container.
 * Subclasses that override onCreate have to call super first, because Koin is started only here.
 */
package com.quavebex.dominos.ui.application

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.quavebex.dominos.di.getAppModule
import com.quavebex.dominos.di.cookieModule
import com.quavebex.dominos.di.networkModule
import com.quavebex.dominos.di.sharedPrefsModule
import locale.LocaleContextWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * Base application class
 *
 */

abstract class BaseApplication : Application() {

    /**
     * Koin keeps a single global instance, so calling this a second time in the same process
     * throws instead of reloading the modules.
     */
    private fun initKoin(): KoinApplication =
        startKoin {
            androidLogger(Level.INFO)
            // Registering the Application lets module definitions resolve it through
            // androidContext(). Its base context is the locale-wrapped one from attachBaseContext.
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    getAppModule(),
                    cookieModule,
                    networkModule,
                    sharedPrefsModule
                )
            )
        }

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate. Anything later resolved through this Application's base
        // context uses the context that LocaleContextWrapper.wrap returned.
        super.attachBaseContext(LocaleContextWrapper.wrap(base, "el"))
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before Koin starts, so objects built during module loading already see night
        // mode turned off.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        initKoin()
    }
}
