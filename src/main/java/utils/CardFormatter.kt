package utils

import androidx.annotation.DrawableRes
import com.quavebex.dominos.R

object CardFormatter {
    /**
     * The card brand as the server names it, e.g. "visa"; "" when unknown.
     */
    fun cardType(type: String?): String = type?.trim()?.lowercase().orEmpty()

    @Suppress("UNUSED_PARAMETER")
    @DrawableRes
    fun backgroundRes(cardType: String): Int = R.drawable.ic_card

    fun maskedNumber(lastDigits: String?): String = "**** **** **** " + lastDigits.orEmpty()
}
