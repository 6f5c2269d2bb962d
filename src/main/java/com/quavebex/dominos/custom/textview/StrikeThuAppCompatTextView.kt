/*
 * A text view that always draws with strike-through. It reads an optional color resource from the
 * styleable at index 0, or uses a default color. It builds a Paint with that color and a
 * dimension-based stroke width. Each draw ORs the strike-through flag into the paint flags.
 */
package com.quavebex.dominos.custom.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources.StyleableIds
import com.quavebex.dominos.R

class StrikeThuAppCompatTextView : AppCompatTextView {

    private var strokeColor = 0

    private var strikePaint: Paint? = null

    private var strikeStyleRes: Int? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, StyleableIds.StrikeThuAppCompatTextView).let {
            // A 0 id means the attribute is unset, and it becomes null so that `initPaint` falls
            // back to the default color.
            strikeStyleRes = it.getResourceId(
                0, 0
            ).takeIf { id -> id != 0 }
            it.recycle()
        }
        initPaint(context)
    }

    private fun initPaint(context: Context) {
        // The stored id is resolved as a color resource.
        strokeColor = ContextCompat.getColor(context, strikeStyleRes ?: R.color.strike_default)
        strikePaint = Paint().apply {
            color = strokeColor
        }
        strikePaint?.strokeWidth = this.resources.getDimension(R.dimen.strike_stroke_width)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // OR keeps the existing flags. Since the flag is set after `super.onDraw`, it applies from
        // a later draw.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
