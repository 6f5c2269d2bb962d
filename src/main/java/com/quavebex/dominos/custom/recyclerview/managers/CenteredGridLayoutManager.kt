/*
 * A grid manager that, on layout, recomputes its span count from the available space divided by
 * `columnWidth`. It does this only while `needsSpanUpdate` is set and the width, height and column
 * width are all positive. It then clears the flag, so later layouts keep that count.
 */
package com.quavebex.dominos.custom.recyclerview.managers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenteredGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {

    private var columnWidth = 0
    private var needsSpanUpdate = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Recalculate the span count from the available space once the size is known
        val width = getWidth()
        val height = getHeight()
        if (needsSpanUpdate && columnWidth > 0 && width > 0 && height > 0) {
            val orientation = getOrientation()
            // A vertical grid lays its spans across the width, and a horizontal one lays them
            // across the height.
            val availableArea = if (orientation == VERTICAL) {
                width - getPaddingLeft() - getPaddingRight()
            } else {
                height - getPaddingTop() - getPaddingBottom()
            }
            // For example, a width of 1000 with 20 padding on each side and a columnWidth of 300
            // gives 960 / 300 = 3. Space narrower than one column still yields 1.
            val newSpanCount = Math.max(1, availableArea / columnWidth)
            setSpanCount(newSpanCount)
            needsSpanUpdate = false
        }
        super.onLayoutChildren(recycler, state)
    }
}
