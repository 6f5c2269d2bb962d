package styles

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Text styling for info windows (the name is the code's own).
 */
object PasswordStrength {
    fun style(text: String, sizePx: Float, @ColorInt color: Int): CharSequence = SpannableString(text).apply {
        setSpan(AbsoluteSizeSpan(sizePx.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
