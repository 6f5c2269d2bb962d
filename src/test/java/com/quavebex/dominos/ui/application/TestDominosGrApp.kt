package com.quavebex.dominos.ui.application

import org.koin.core.context.stopKoin

/** The app as the manifest starts it; Koin's global context outlives a test, so the previous test's is stopped first. */
class TestDominosGrApp : DominosGrApp() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
