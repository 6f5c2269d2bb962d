package com.quavebex.dominos.ui.main.profile.details

import logging.ErrorReporter

/**
 * Error handler for the validity streams; it reports each throwable through ErrorReporter.
 */
internal object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }
}
