package transformers

import android.view.View
import androidx.annotation.DimenRes
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps a margin of the given dimension between neighbouring pages.
 */
class PageTransformer(@DimenRes private val marginRes: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = position * page.resources.getDimension(marginRes)
    }
}
