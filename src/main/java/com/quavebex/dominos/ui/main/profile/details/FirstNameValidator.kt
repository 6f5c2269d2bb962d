/*
 * Applies the first-name field's debounced validity to its TextInputLayout through
 * InputLayoutHelper.setError. Afterwards it puts the typeface back to the default.
 */
package com.quavebex.dominos.ui.main.profile.details

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import extensions.InputLayoutHelper

internal class FirstNameValidator(
    private val textView: TextView,
    private val monitorBlank: Boolean,
    private val validator: TextInputLayout,
    private val errorMessage: String
) : Function1<Boolean, Unit> {
    override fun invoke(isValid: Boolean) {
        val text = textView.text.toString().trim()
        // The fragment passes monitorBlank true, so a blank first name still gets the stream's
        // verdict (false) and the required-field message. The special case applies only when
        // monitorBlank is false.
        if (text.isBlank() && !monitorBlank) {
            InputLayoutHelper.setError(validator, true, "")
        } else {
            InputLayoutHelper.setError(validator, isValid, errorMessage)
        }
        textView.typeface = Typeface.DEFAULT
    }
}
