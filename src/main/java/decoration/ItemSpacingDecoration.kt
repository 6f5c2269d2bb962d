/*
 * Adds a bottom gap under every row except the last, and paints a filled rectangle of the given
 * colour into each gap.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a line of heightLineDp below each row but the last, painted in the given colour.
 */
class ItemSpacingDecoration(context: Context, @ColorInt dividerColorRes: Int, heightLineDp: Float) :
    RecyclerView.ItemDecoration() {
    /**
     * Converts dp to pixels. For example, 1.5 dp at density 2.0 gives 3.0 px.
     */
    private val height = heightLineDp * context.resources.displayMetrics.density
    /**
     * The constructor argument is used directly as the colour value.
     */
    private val paint = Paint().apply { color = dividerColorRes }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, with 5 items, positions 0 to 3 get the gap and position 4 gets none. The
        // offset is truncated to whole pixels.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = height.toInt()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the attached children are visited, and each rectangle spans the width between the
        // list's left and right padding.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            canvas.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), child.bottom + height, paint)
        }
    }
}
