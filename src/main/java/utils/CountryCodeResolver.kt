package utils

import android.content.Context
import android.os.Bundle
import android.view.View
import com.quavebex.dominos.io.models.countryCode.CountryCode
import locale.LocaleManager
import java.util.Locale

/**
 * Countries offered for phone numbers: dial code, ISO code, flag and name in the app language.
 */
object CountryCodeResolver {
    private const val DIAL_CODES = "GR30 CY357 AL355 AT43 BE32 BG359 CH41 CZ420 DE49 DK45 ES34 FI358 FR33 GB44 HU36 " +
        "IE353 IT39 MK389 NL31 NO47 PL48 PT351 RO40 RS381 SE46 TR90 UA380 US1 CA1 AU61"
    private val phonePattern = Regex("^[0-9]{8,15}$")

    fun getCountryCodes(context: Context): List<CountryCode> {
        val language = Locale(LocaleManager.currentLanguage(context))
        return DIAL_CODES.split(" ").map {
            val iso = it.substring(0, 2)
            CountryCode(
                name = Locale("", iso).getDisplayCountry(language),
                code = it.substring(2),
                country = iso,
                emoji = iso.map { c -> String(Character.toChars(0x1F1E6 + (c - 'A'))) }.joinToString("")
            )
        }
    }

    /**
     * The country whose ISO code or dial code is the given code, e.g. "GR" or "30".
     */
    fun findCountryCode(context: Context, code: String): CountryCode? =
        getCountryCodes(context).firstOrNull { it.country == code.uppercase() || it.code == code.removePrefix("+") }

    /**
     * A phone number without its country code: 8 to 15 digits.
     */
    fun isValidPhone(number: String?): Boolean = number != null && phonePattern.matches(number)

    /**
     * The header image of the sign-up screens shows only when they were opened from loyalty.
     */
    fun bindHeaderImage(view: View, args: Bundle?) {
        view.visibility = if (args?.getBoolean("open_from_loyalty") == true) View.VISIBLE else View.GONE
    }

    fun formatTitle(title: String): String = title.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
