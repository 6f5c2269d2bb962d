package logging

import timber.log.Timber

/**
 * Logs messages and reports caught errors; `logger` is the reporter itself.
 */
object ErrorReporter {
    val logger: ErrorReporter get() = this

    fun log(message: String?) = Timber.d(message)

    fun report(error: Throwable?) = Timber.e(error)
}
