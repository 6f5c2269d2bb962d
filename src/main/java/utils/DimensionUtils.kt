/*
 * Converts density-independent units to pixels, from a dp count or from a dimension resource.
 */
package utils

import android.content.Context
import androidx.annotation.DimenRes

object DimensionUtils {
    fun dpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density
}

fun Context.dimenToPx(@DimenRes id: Int): Float = resources.getDimension(id)
