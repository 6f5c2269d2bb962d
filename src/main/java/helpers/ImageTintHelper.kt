/*
 * Applies a colour resource as the image tint of an ImageView.
 */
package helpers

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

object ImageTintHelper {
    /**
     * Tints the image with the colour; with fill, its background too.
     */
    fun tintImageView(imageView: ImageView, context: Context, @ColorRes colorRes: Int, fill: Boolean) {
        // The resource is read as a ColorStateList, so state-dependent colours keep working.
        val tint = ContextCompat.getColorStateList(context, colorRes)
        ImageViewCompat.setImageTintList(imageView, tint)
        // The background gets the same tint list as the image.
        if (fill) ViewCompat.setBackgroundTintList(imageView, tint)
    }
}
