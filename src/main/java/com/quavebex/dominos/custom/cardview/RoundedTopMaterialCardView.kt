/*
 * Material card view that clips itself to an outline whose bottom edge lies below the view, so
 * only its top corners show rounded.
 */
package com.quavebex.dominos.custom.cardview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.card.MaterialCardView
import com.quavebex.dominos.R
import utils.dimenToPx

class RoundedTopMaterialCardView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    init {
        applyRoundedOutline()
    }

    // Extends the outline below the view so only the top corners appear rounded
    private fun applyRoundedOutline() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // With a height of 100px and a radius of 16px, the rectangle spans 0 to 116
                // vertically. Its lower rounded corners fall outside the view, which leaves the
                // bottom edge square.
                outline?.setRoundRect(
                    0,
                    0,
                    view?.width ?: 0,
                    (view?.height ?: 0) + context.dimenToPx(R.dimen.radius_8dp).toInt(),
                    context.dimenToPx(R.dimen.radius_8dp)
                )
            }
        }
        // Without this flag the outline would only shape the shadow, and the content would not be
        // clipped.
        clipToOutline = true
    }
}
