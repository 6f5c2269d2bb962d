package di

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/** Adds modules to the Koin started by the application. */
object KoinStarter {
    fun start(modules: List<Module>) = loadKoinModules(modules)
}
