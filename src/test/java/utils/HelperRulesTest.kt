package utils

import android.view.View
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import security.PasswordStrength
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HelperRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun debouncedClickDropsASecondClickWithinTheWindow() {
        var clicks = 0
        val view = View(context)
        view.setDebouncedOnClickListener(300L) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun strongPasswordMixesLettersAndDigits() {
        assertTrue(PasswordStrength.isStrong("pizza123"))
        assertFalse(PasswordStrength.isStrong("pizzapie"))
        assertFalse(PasswordStrength.isStrong("12345678"))
    }

    @Test
    fun phoneNumberIsEightToFifteenDigits() {
        assertTrue(CountryCodeResolver.isValidPhone("6912345678"))
        assertFalse(CountryCodeResolver.isValidPhone("69123"))
        assertFalse(CountryCodeResolver.isValidPhone("69-1234567"))
    }

    @Test
    fun languageSwitchWrapsContextsInTheChosenLocale() {
        assertEquals("el", LocaleManager.currentLanguage(context))
        LocaleManager.setLanguage(context, "en")
        assertEquals("en", LocaleManager.wrapContext(context).resources.configuration.locales[0].language)
    }

    @Test
    fun countriesResolveByIsoOrDialCode() {
        assertEquals("30", CountryCodeResolver.findCountryCode(context, "GR")?.code)
        assertEquals("CY", CountryCodeResolver.findCountryCode(context, "+357")?.country)
    }
}
