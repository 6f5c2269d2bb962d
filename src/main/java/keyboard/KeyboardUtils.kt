package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Hides the soft keyboard from the given view, or else from the focused view of an activity.
     */
    fun hideKeyboard(context: Context, view: View? = null) {
        val target = view ?: (context as? Activity)?.currentFocus ?: (context as? Activity)?.window?.decorView
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        target?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    fun hideKeyboard(view: View) = hideKeyboard(view.context, view)
}
