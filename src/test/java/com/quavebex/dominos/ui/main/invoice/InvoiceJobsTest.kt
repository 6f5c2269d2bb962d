package com.quavebex.dominos.ui.main.invoice

import android.view.View
import app.prefs.AppPreferences
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.waitFor

/** J19 invoices: the add/edit sheet opened through AppNavigator, saved on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobsTest {
    private lateinit var activity: MainActivity
    private val api get() = GlobalContext.get().get<ApiInterface>()
    private val sheet get() = activity.supportFragmentManager.fragments.filterIsInstance<InvoiceFragment>().firstOrNull()

    @Before
    fun start() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(1000) { false }
        api.signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
        activity.navigator.openInvoice(null)
        waitFor(1000) { false }
    }

    @After
    fun stop() = stopApp()

    private fun fill(vararg values: String) {
        listOf(R.id.invoiceCompanyInput, R.id.invoiceVatInput, R.id.invoiceTaxInput, R.id.invoiceActivityInput, R.id.invoiceCityInput)
            .zip(values).forEach { (id, v) -> sheet!!.requireView().findViewById<TextInputLayout>(id).editText!!.setText(v) }
        waitFor(500) { false }
    }

    private val save get() = sheet!!.requireView().findViewById<View>(R.id.secondaryButton)

    @Test
    fun addsInvoice() {
        fill("Acme", "123456789", "Athens A", "Bakery", "Athens")
        assertTrue(save.isEnabled)
        save.performClick()
        waitFor { sheet == null }
        assertNull(sheet)
        assertEquals("Acme", api.invoices().blockingGet().invoices!!.last().companyName)
    }

    @Test
    fun shortVatOrBlankFieldBlocksSave() {
        fill("Acme", "12345678", "Athens A", "Bakery", "Athens")
        assertFalse(save.isEnabled)
        fill("Acme", "123456789", "Athens A", "Bakery", " ")
        assertFalse(save.isEnabled)
    }
}
