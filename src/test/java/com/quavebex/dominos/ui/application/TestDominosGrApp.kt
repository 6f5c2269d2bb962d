package com.quavebex.dominos.ui.application

import com.karumi.dexter.Dexter
import org.koin.core.context.stopKoin

/**
 * The app as the manifest starts it; Koin's global context and Dexter's one pending permission request outlive a
 * test, so the previous test's are dropped first.
 */
class TestDominosGrApp : DominosGrApp() {
    override fun onCreate() {
        stopKoin()
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
