/*
 * Swiping a RecyclerView row left uncovers buttons drawn behind it, and a tap while a row is open
 * runs the tapped button's listener with that row's position. attachToRecyclerView must be called
 * first, because it registers the callback with an ItemTouchHelper and adds the tap listener.
 * During a swipe, onChildDraw refills and draws the buttons on every frame and records where each
 * one lies. onSwiped records the open row, which the tap listener and closeSwipe both read.
 */
package swipe

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the left uncovers the buttons instantiateUnderlayButtons adds; tapping one
 * calls its listener with the row's position.
 */
abstract class SwipeButtonsHelper(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    /**
     * Width of one button: 80 dp in pixels, e.g. 240 px at density 3.
     */
    private val buttonWidth = 80 * context.resources.displayMetrics.density
    private val buttons = mutableListOf<UnderlayButton>()
    private var recyclerView: RecyclerView? = null
    /**
     * Adapter position of the open row, or -1 when none is open; taps are ignored while it is -1.
     */
    private var swipedPosition = -1

    abstract fun instantiateUnderlayButtons(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?)

    @SuppressLint("ClickableViewAccessibility")
    fun attachToRecyclerView(view: RecyclerView) {
        recyclerView = view
        ItemTouchHelper(this).attachToRecyclerView(view)
        // The tap is matched against the bounds from the latest drawn frame. Returning false
        // leaves the event to the list and the ItemTouchHelper.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && swipedPosition >= 0) {
                buttons.firstOrNull { it.bounds.contains(event.x, event.y) }?.listener?.onClick(swipedPosition)
            }
            false
        }
    }

    fun closeSwipe() {
        val position = swipedPosition
        swipedPosition = -1
        // The position is cleared first, so later taps are ignored. With no open row, the adapter
        // is not notified.
        if (position >= 0) recyclerView?.adapter?.notifyItemChanged(position)
    }

    override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val previous = swipedPosition
        swipedPosition = viewHolder.bindingAdapterPosition
        // Only one row stays open: the earlier row is redrawn when a different row is swiped.
        if (previous >= 0 && previous != swipedPosition) recyclerView?.adapter?.notifyItemChanged(previous)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0.5f

    override fun onChildDraw(canvas: Canvas, rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        var translationX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // The subclass rebuilds the buttons on every frame, so the list always matches the row
            // being drawn.
            buttons.clear()
            instantiateUnderlayButtons(viewHolder, buttons)
            val width = buttonWidth * buttons.size
            // Caps the slide at the buttons' total width. For example, with two 240 px buttons the
            // row stops at -480 even when dX is -700.
            translationX = maxOf(dX, -width)
            val item = viewHolder.itemView
            var right = item.right.toFloat()
            // Buttons are laid out from the right edge leftwards, so the first one in the list
            // sits against the right edge.
            buttons.forEach {
                it.draw(canvas, RectF(right - buttonWidth, item.top.toFloat(), right, item.bottom.toFloat()))
                right -= buttonWidth
            }
        }
        super.onChildDraw(canvas, rv, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    class UnderlayButton(
        context: Context,
        private val text: String,
        private val icon: Bitmap?,
        private val color: Int,
        val listener: UnderlayButtonClickListener?
    ) {
        private val textSize = 14 * context.resources.displayMetrics.scaledDensity
        var bounds = RectF()
            private set

        fun draw(canvas: Canvas, rect: RectF) {
            bounds = rect
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = this@UnderlayButton.color }
            canvas.drawRect(rect, paint)
            icon?.let { canvas.drawBitmap(it, rect.centerX() - it.width / 2f, rect.centerY() - it.height / 2f, null) }
            paint.color = android.graphics.Color.WHITE
            paint.textSize = textSize
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, rect.centerX(), rect.bottom - textSize, paint)
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick(position: Int)
    }
}
