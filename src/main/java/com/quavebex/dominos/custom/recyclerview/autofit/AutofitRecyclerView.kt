/*
 * Shows a grid whose span count follows the adapter's item count and whose side padding is
 * computed to center the columns. The constructor reads the platform `columnWidth` attribute and
 * installs the inner centering grid manager. It keeps that manager in a field so that `onMeasure`
 * can later change its span count. The manager then derives equal left and right padding from
 * `columnWidth`, the span count and the measured width.
 */
package com.quavebex.dominos.custom.recyclerview.autofit

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class AutofitRecyclerView : RecyclerView {

    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * -1 marks an absent attribute, and `onMeasure` then leaves the span count alone.
     */
    private var columnWidth = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Initially set column count to 1
        attrs?.let {
            val attrsArray = intArrayOf(android.R.attr.columnWidth)
            val array = context.obtainStyledAttributes(it, attrsArray)
            // Index 0 is the only attribute requested, and -1 is returned when the layout does not
            // set it.
            columnWidth = array.getDimensionPixelSize(0, -1)
            array.recycle()
        }
        // The layout manager is created after `columnWidth` is read, because its padding getters
        // use that field on every layout.
        gridLayoutManager = CenteredGridLayoutManager(this.context, 1)
        layoutManager = gridLayoutManager
    }

    inner class CenteredGridLayoutManager(context: Context, spenCount: Int) :
        GridLayoutManager(context, spenCount) {
        override fun getPaddingLeft(): Int {
            // Left padding mirrors the right, so the leftover width is split evenly on both sides.
            return getPaddingRight()
        }

        /**
         * With itemsTotalWidth 600, measuredWidth 1000 and spanCount 3, the else branch returns 400 / 4
         * = 100. When itemCount % 3 is 1, half of the 400 is returned instead.
         */
        override fun getPaddingRight(): Int {
            val itemsTotalWidth = columnWidth * spanCount
            // When the columns fill or overflow the measured width, the view's own padding is kept
            // unchanged.
            return if (itemsTotalWidth >= measuredWidth) {
                super.getPaddingRight()
            } else if (itemCount % 3 == 1) {
                (measuredWidth - itemsTotalWidth) / 2
            } else {
                ((measuredWidth / (spanCount + 1f) - itemsTotalWidth / (spanCount + 1f))).roundToInt()
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // Calculate how column count here
        if (columnWidth > 0) {
            // Items map to spans, capped at 4: for example 7 items give 4, 3 give 3, and 0 items
            // or no adapter give 1. `columnWidth` only gates this step and does not enter the
            // count.
            val columnCount = when {
                adapter?.itemCount ?: 0 > 3 -> {
                    4
                }
                adapter?.itemCount ?: 0 > 2 -> {
                    3
                }
                adapter?.itemCount ?: 0 > 1 -> {
                    2
                }
                else -> {
                    1
                }
            }
            // This runs after `super.onMeasure`, so the measurement just done used the previous
            // span count.
            gridLayoutManager?.spanCount = columnCount
        }
    }

}
