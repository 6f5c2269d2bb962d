/*
 * Checkbox whose label strike-through follows shouldStrikeThrough. The paint flag is set or
 * cleared on every draw. A colour resource from the styleable attribute, with green as the
 * fallback, is loaded into a separate paint when the view is created.
 */
package com.quavebex.dominos.custom.checkbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.quavebex.dominos.R

class StrikeThuAppCompatCheckBox(context: Context, attrs: AttributeSet) : AppCompatCheckBox(context, attrs) {
    private var styleResId: Int? = null
    private var strikeColor: Int = 0
    private var strikePaint: Paint? = null

    var shouldStrikeThrough: Boolean = false
        set(value) {
            // Invalidating forces a new onDraw, which is where the flag is actually applied.
            field = value
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StrikeThuAppCompatCheckBox).apply {
            // Reads index 0 of the styleable array and yields 0 when the attribute is absent.
            styleResId = getResourceId(0, 0)
            recycle()
        }

        initStrikePaint(context)
    }

    private fun initStrikePaint(context: Context) {
        // A 0 resource id means the attribute was not set, so the green colour resource is used
        // instead.
        strikeColor = ContextCompat.getColor(context, styleResId?.takeIf { it != 0 } ?: R.color.green)
        strikePaint = Paint().apply {
            color = strikeColor
            strokeWidth = resources.getDimension(R.dimen.stroke_2dp)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This runs after super.onDraw has drawn the text, so the changed flag takes effect on a
        // later draw rather than the current one.
        paintFlags = if (shouldStrikeThrough) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Clears only the strike-through bit and keeps every other paint flag.
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
