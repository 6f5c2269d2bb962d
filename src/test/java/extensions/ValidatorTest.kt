package extensions

import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ValidatorTest {
    @Test
    fun referralCodeOfTwelveIsValidAndOnlyTypedWrongCodesShowTheError() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)
        val layout = TextInputLayout(context)
        val input = TextInputEditText(layout.context)
        layout.addView(input)
        val results = mutableListOf<Boolean>()
        val subscription = layout.validator("wrong length", monitorBlank = false) { it.trim().length == 12 }
            .subscribe { results.add(it) }

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(false, results.last())
        assertNull(layout.error)

        input.setText("ABC123")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("wrong length", layout.error)

        input.setText("ABC123DEF456")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(true, results.last())
        assertNull(layout.error)
        subscription.dispose()
    }
}
