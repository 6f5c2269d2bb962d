package analytics

import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.getCategoryByProductId
import logging.ErrorReporter

/**
 * Records screens and user events; there is no analytics service, so they go to the log.
 */
class Analytics {
    fun trackScreen(screenName: String?) = ErrorReporter.log("screen: $screenName")

    fun trackCategory(title: String?) = ErrorReporter.log("category: $title")

    fun trackProfileId(id: String?) = ErrorReporter.log("profile: $id")

    fun trackProduct(product: Product?, menu: Menu?, added: Boolean = false) =
        ErrorReporter.log("product ${if (added) "added" else "viewed"}: ${product?.name} in ${menu?.getCategoryByProductId(product?.id)?.name}")
}
