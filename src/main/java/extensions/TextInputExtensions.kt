package extensions

import com.google.android.material.textfield.TextInputLayout

/**
 * The text of the layout's field, or "" when it has none.
 */
fun TextInputLayout.text(): String = editText?.text?.toString() ?: ""

fun TextInputLayout.setInputText(text: String?) {
    editText?.setText(text)
}
