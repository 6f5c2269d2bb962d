/*
 * Builds every definition registered in the running Koin container and fails with one line for
 * each definition that throws.
 */
package com.quavebex.dominos.di

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinWiringTest {
    @After fun stop() = stopKoin()

    /** Every definition the application's modules hold (view models included) can be built. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = getKoin()
        // distinct drops repeated definitions. Failures are collected rather than stopping at the
        // first, and comparing the joined list with "" puts every failure in the assertion
        // message.
        val failed = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull {
            runCatching { koin.get<Any>(it.primaryType, it.qualifier) }.exceptionOrNull()?.let { e -> "${it.primaryType.simpleName}: $e" }
        }
        assertEquals("", failed.joinToString("\n"))
    }
}
