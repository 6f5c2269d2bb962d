/*
 * Sends stream errors to ErrorReporter so it can be passed straight to subscribe.
 */
package com.quavebex.dominos.ui.main.auth.signUp

import logging.ErrorReporter

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorReporter.report(error)
    }
}
