/*
 * Callbacks for the law page, given empty defaults so implementers override only those they use.
 */
package com.quavebex.dominos.ui.main.web

import com.quavebex.dominos.io.models.web.WebLawsResponse
import com.quavebex.dominos.ui.base.MvpView

interface WebLawsView : MvpView {
    // Laws
    fun showLaws(response: WebLawsResponse?) {}
    fun showLawsError(error: String) {}
}
