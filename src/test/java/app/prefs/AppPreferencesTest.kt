package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun forceUpdateVersionSurvivesItsEncodingAndClearsByTag() {
        assertNull(prefs.getForceUpdateVersion())
        prefs.setForceUpdateVersion(562)
        assertEquals(562L, prefs.getForceUpdateVersion())
        prefs.clearByTag("force_update_version")
        assertNull(prefs.getForceUpdateVersion())
    }

    @Test
    fun onlyLoginOneCountsAsLoggedInAndClearSessionSignsOut() {
        assertFalse(prefs.isLoggedIn())
        prefs.setLogin("1")
        assertTrue(prefs.isLoggedIn())
        prefs.clearSession()
        assertFalse(prefs.isLoggedIn())
    }
}
