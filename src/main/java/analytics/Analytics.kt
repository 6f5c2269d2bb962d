package analytics

import logging.ErrorReporter

/**
 * Records screens and user events; there is no analytics service, so they go to the log.
 */
class Analytics {
    fun trackScreen(screenName: String?) = ErrorReporter.log("screen: $screenName")

    fun trackCategory(title: String?) = ErrorReporter.log("category: $title")

    fun trackProfileId(id: String?) = ErrorReporter.log("profile: $id")
}
