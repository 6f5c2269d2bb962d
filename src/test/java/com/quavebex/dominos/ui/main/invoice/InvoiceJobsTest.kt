/*
 * Exercises the invoice sheet in Robolectric, both opened on its own through the navigator and
 * opened from the invoice section of checkout, with a user that start signs in. fill types values
 * into the five form fields, and click taps a sheet button and waits for the sheet to close.
 * stored reads the saved invoices back through the API, so each UI step is also checked against
 * the backend. The checkout helpers share the Koin BasketController, and rows reads the invoices
 * that the section's list adapter currently holds.
 */
package com.quavebex.dominos.ui.main.invoice

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.CheckoutFragmentBinding
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.basket.Invoice
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.adapters.invoices.InvoiceAdapter
import com.quavebex.dominos.ui.main.checkout.CheckoutFragment
import connectivity.ConnectivityStore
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
import start.StartApp.Companion.tap
import start.StartApp.Companion.visibleTexts
import start.StartApp.Companion.waitFor

/** Invoices: from checkout, the add/edit sheet saves on the backend stand-in, and a ticked invoice travels with the order. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobsTest {
    private lateinit var activity: MainActivity
    private val api get() = GlobalContext.get().get<ApiInterface>()
    private val sheet get() = activity.supportFragmentManager.fragments.filterIsInstance<InvoiceFragment>().firstOrNull()
    /**
     * A null invoice list from the API reads as empty, so a deletion can be checked with isEmpty.
     */
    private val stored get() = api.invoices().blockingGet().invoices.orEmpty()

    @Before
    fun start() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(1000) { false }
        api.signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
    }

    @After
    fun stop() = stopApp()

    /**
     * The invoice argument is passed on to the navigator; tests here use only the default null.
     * The short pause after the view appears lets the form settle before fields are typed into.
     */
    private fun open(invoice: Invoice? = null) {
        activity.navigator.openInvoice(null, invoice)
        waitFor { sheet?.view != null }
        waitFor(300) { false }
    }

    private fun field(id: Int) = sheet!!.requireView().findViewById<TextInputLayout>(id).editText!!

    /**
     * Field ids and values are paired in order: company, VAT, tax department, activity and city.
     * zip stops at the shorter list, so fewer values fill only the leading fields and extra values
     * are dropped.
     */
    private fun fill(vararg values: String) {
        listOf(R.id.invoiceCompanyInput, R.id.invoiceVatInput, R.id.invoiceTaxInput, R.id.invoiceActivityInput, R.id.invoiceCityInput)
            .zip(values).forEach { (id, v) -> field(id).setText(v) }
        waitFor(500) { false }
    }

    private fun button(id: Int) = sheet!!.requireView().findViewById<TextView>(id)

    /**
     * Every button tapped through here is expected to close the sheet; the assertion fails the
     * test if the sheet is still present after the wait.
     */
    private fun click(id: Int) {
        button(id).tap()
        waitFor { sheet == null }
        assertNull(sheet)
    }

    /**
     * Saves directly through the API, bypassing the UI, and takes the last entry of the returned
     * list as the invoice just added.
     */
    private fun addOne(company: String = "Acme") =
        api.addInvoice(Invoice(vat = "123456789", companyName = company, taxDept = "Athens A", profession = "Bakery", companyAddress = "Athens"))
            .blockingGet().invoices!!.last()

    private val basket get() = GlobalContext.get().get<BasketController>()
    private val checkout get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()
    private val section get() = DataBindingUtil.getBinding<CheckoutFragmentBinding>(checkout!!.requireView())!!.invoiceSection
    /**
     * Only Invoice entries count; any other item type the adapter holds is filtered out.
     */
    private val rows get() = (section.itemList.adapter as InvoiceAdapter).items.filterIsInstance<Invoice>()

    /** Checkout with a basket the stand-in accepts, its invoice switch turned on. */
    private fun openCheckout() {
        GlobalContext.get().get<OrderState>().setStore(Store(id = "1"))
        // A profile with a name and a phone is placed in ConnectivityStore so that checkout has
        // user details to send.
        GlobalContext.get().get<ConnectivityStore>().profileDetail = ProfileDetail(firstName = "Guest", contactPhone = "6900000000")
        listOf("s13", "s81").forEach { basket.basket.addProduct(BasketProduct("1", arrayListOf(it))) }
        activity.navigator.openCheckout(null)
        // Waits for the basket controller's calculated response before it touches the invoice
        // section.
        waitFor { basket.calculatedResponse != null }
        section.enableSwitch.isChecked = true
        // The add button for an empty invoice list shows that the switch took effect and that no
        // invoices exist yet.
        waitFor { section.addInvoiceBtnNoList.visibility == View.VISIBLE }
    }

    private fun row(position: Int, id: Int): View {
        // The view holder exists only after the list holds the item and has been laid out, hence
        // the wait. The !! fails the test if the holder never appears.
        waitFor(2000) { section.itemList.findViewHolderForAdapterPosition(position) != null }
        return section.itemList.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun openFromCheckout(button: View) {
        button.tap()
        waitFor { sheet?.view != null }
        waitFor(300) { false }
    }

    @Test
    fun fromCheckoutAddsEditsAndDeletesInvoice() {
        openCheckout()
        openFromCheckout(section.addInvoiceBtnNoList)
        fill("Acme", "123456789", "Athens A", "Bakery", "Athens")
        // In the add sheet the secondary button saves; afterwards the list and the API both hold
        // the one new invoice.
        click(R.id.secondaryButton)
        waitFor { rows.size == 1 }
        assertEquals(listOf("Acme"), stored.map { it.companyName })

        // The row's action button reopens the sheet on that invoice, with the update title and the
        // company name prefilled; in this mode the primary button saves the change.
        openFromCheckout(row(0, R.id.actionButton))
        assertTrue(visibleTexts(sheet!!.requireView()).contains(activity.getString(R.string.title_update_invoice)))
        assertEquals("Acme", field(R.id.invoiceCompanyInput).text.toString())
        field(R.id.invoiceCompanyInput).setText("Acme Ltd")
        waitFor(300) { false }
        click(R.id.primaryButton)
        waitFor { rows.singleOrNull()?.companyName == "Acme Ltd" }
        assertEquals(listOf("Acme Ltd"), stored.map { it.companyName })

        // When the sheet is reopened once more, the secondary button is labelled delete, and
        // tapping it empties both the list and the stored invoices.
        openFromCheckout(row(0, R.id.actionButton))
        assertEquals(activity.getString(R.string.delete), button(R.id.secondaryButton).text.toString())
        click(R.id.secondaryButton)
        waitFor { rows.isEmpty() }
        assertTrue(stored.isEmpty())
    }

    @Test
    fun shortVatOrBlankFieldBlocksSave() {
        open()
        // Eight VAT digits keep save disabled. The second fill has nine digits but a city of a
        // single space, which also counts as blank.
        fill("Acme", "12345678", "Athens A", "Bakery", "Athens")
        assertFalse(button(R.id.secondaryButton).isEnabled)
        fill("Acme", "123456789", "Athens A", "Bakery", " ")
        assertFalse(button(R.id.secondaryButton).isEnabled)
    }

    @Test
    fun orderPlacedWithTickedInvoiceCarriesIt() {
        // Two invoices are saved before checkout opens, so the list offers a choice. Row 0 is
        // expected to be the first one added, and ticking it sets it on the basket and in the
        // placed order's invoice_id.
        val invoice = addOne()
        addOne("Other")
        openCheckout()
        waitFor { rows.size == 2 }
        row(0, R.id.invoiceCheckbox).tap()
        assertEquals(invoice.invoiceId, basket.invoice?.invoiceId)
        checkout!!.requireView().findViewById<View>(R.id.completeButton).tap()
        waitFor { checkout == null }
        assertEquals(invoice.invoiceId, BackendServer.lastOrder()!!.get("invoice_id").asString)
    }
}
