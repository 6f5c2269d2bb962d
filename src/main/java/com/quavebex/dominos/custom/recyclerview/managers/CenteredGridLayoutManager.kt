package com.quavebex.dominos.custom.recyclerview.managers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenteredGridLayoutManager protected constructor() : GridLayoutManager(null, 0) {

    private var columnWidth = 0
    private var needsSpanUpdate = false

    override fun u1(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Recalculate the span count from the available space once the size is known
        val width = K0()
        val height = x0()
        // Skipped until the size is known and a positive column width exists; otherwise the
        // current span count is kept.
        if (needsSpanUpdate && columnWidth > 0 && width > 0 && height > 0) {
            val orientation = K2()
            val availableArea = if (orientation == VERTICAL) {
                width - r() - y()
            } else {
                height - x() - b()
            }
            // Integer division rounds down, so 1000 / 300 gives 3, and 200 / 300 gives 0, which is
            // raised to 1.
            val newSpanCount = Math.max(1, availableArea / columnWidth)
            A3(newSpanCount)
            // Cleared so later layout passes keep this span count.
            needsSpanUpdate = false
        }
        super.u1(recycler, state)
    }
}
