package extensions

import com.google.android.material.textfield.TextInputLayout

object InputLayoutHelper {
    /**
     * A valid field clears and disables the error; an invalid one shows the message.
     */
    fun setError(layout: TextInputLayout, isValid: Boolean, message: String?) {
        if (isValid) {
            layout.error = null
            layout.isErrorEnabled = false
        } else {
            layout.error = message
        }
    }

    fun clear(layout: TextInputLayout) {
        layout.setInputText("")
        setError(layout, true, null)
    }
}
