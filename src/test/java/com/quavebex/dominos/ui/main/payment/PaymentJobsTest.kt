/*
 * Runs checkout payment in Robolectric against the backend. After signing in, a test fills the
 * basket, opens checkout through the navigator, selects a payment method row and taps complete.
 * Checkout starts activities for a result: the card form and PayPalActivity. The tests build these
 * by hand from the started intent and feed their results back to MainActivity.
 * BackendServer.lastOrder() then shows whether an order was placed and with what payment. The
 * static paid flags on Payments and PayPalClient steer the payment outcome and are reset after
 * each test.
 */
package com.quavebex.dominos.ui.main.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutFragmentBinding
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.BackendServer
import backend.Payments
import com.braintreepayments.api.PayPalClient
import com.quavebex.dominos.R
import com.quavebex.dominos.controllers.payment.payPal.PayPalActivity
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.basket.PaymentMethod
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.basket.PaymentVariations
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.adapters.checkout.PaymentMethodAdapter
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.waitFor
import java.net.HttpURLConnection
import java.net.URL

/** Card and PayPal payment from checkout, with the billing stand-ins and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private lateinit var url: String
    private lateinit var activity: MainActivity
    /**
     * Looked up from Koin on each access, after startBackend has run.
     */
    private val api get() = GlobalContext.get().get<ApiInterface>()
    /**
     * Null once the checkout fragment is gone; complete() and the PayPal tests use this to tell
     * that checkout has closed.
     */
    private val checkout get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()
    /**
     * The payment method list, reached through the checkout view's data binding; it throws while
     * checkout is not open.
     */
    private val methods get() = DataBindingUtil.getBinding<CheckoutFragmentBinding>(checkout!!.requireView())!!.paymentSection.recyclerView

    @Before
    fun start() {
        url = startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(1000) { false }
        // Signs in through the API and stores login "1" before any test runs.
        api.signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
    }

    @After
    fun stop() {
        // The static flags outlive a test, so they are reset for the next one.
        PayPalClient.paid = false
        Payments.paid = false
        stopApp()
    }

    /** Checkout with a basket the stand-in accepts, [method] chosen. */
    private fun openCheckout(method: PaymentVariations): Int {
        val basket = GlobalContext.get().get<BasketController>()
        GlobalContext.get().get<OrderState>().setStore(Store(id = "1"))
        GlobalContext.get().get<ConnectivityStore>().profileDetail = ProfileDetail(firstName = "Guest", contactPhone = "6900000000")
        // Two products, with ids s13 and s81, are added straight to the basket model.
        listOf("s13", "s81").forEach { basket.basket.addProduct(BasketProduct("1", arrayListOf(it))) }
        activity.navigator.openCheckout(null)
        // Checkout must have priced the basket before the method rows are read.
        waitFor { basket.calculatedResponse != null }
        // Casts each adapter item to PaymentMethod; the result is -1 if the method is not listed.
        val position = (methods.adapter as PaymentMethodAdapter).items.indexOfFirst { (it as PaymentMethod).paymentMethod == method }
        row<View>(position, R.id.paymentMethodSelector).tap()
        waitFor(500) { false }
        // Returns the position so tests can reach that method's row again.
        return position
    }

    private fun <T : View> row(position: Int, id: Int): T {
        // Waits up to 2 s for the row to be bound; the !! below throws if it never is.
        waitFor(2000) { methods.findViewHolderForAdapterPosition(position) != null }
        return methods.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Runs the activity checkout started and hands its result back, as the system would. */
    private inline fun <reified A : Activity> runStarted(act: (ActivityController<A>) -> Unit) {
        // Takes the intent that MainActivity started for a result; the assertion checks that it
        // targets [A].
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(A::class.java.name, started.intent.component!!.className)
        val controller = Robolectric.buildActivity(A::class.java, started.intent).setup()
        act(controller)
        // Hands the started activity's result code and data back to MainActivity.
        shadowOf(activity).receiveResult(started.intent, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
        waitFor(500) { false }
    }

    /** Does what the form page's script does: posts the card to the stand-in and hands its answer to the Android bridge. */
    private fun submit(form: EveryPay3dsWebViewActivity, number: String) {
        // Posts a JSON body with the card number, expiry and cvc, and reads the whole response as
        // a string.
        val answer = (URL(url + "payments/everypay/form").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("{\"number\":\"$number\",\"expiry\":\"12/30\",\"cvc\":\"123\"}".toByteArray()) }
            inputStream.use { String(it.readBytes()) }
        }
        (shadowOf(form.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as EveryPay3dsWebViewActivity.JsBridge).onData(answer)
    }

    private fun complete() {
        // Taps complete, then waits up to 2 s for the checkout fragment to go away.
        checkout!!.requireView().findViewById<View>(R.id.completeButton).tap()
        waitFor(2000) { checkout == null }
    }

    @Test
    fun cardOrderNeedsACardSavedThroughTheFormAtCheckout() {
        val everyPay = openCheckout(PaymentVariations.EVERYPAY)
        complete()
        // Without a saved card, completing places no order.
        assertNull(BackendServer.lastOrder())
        waitFor { row<View>(everyPay, R.id.addCardBtn).isShown }
        row<View>(everyPay, R.id.addCardBtn).tap()
        runStarted<EveryPay3dsWebViewActivity> {
            val form = it.get()
            // The form page is loaded with the everyPayData that the cards API returns.
            assertEquals(api.cards().blockingGet().everyPayData, shadowOf(form.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
            // Set before submitting, so the card is accepted.
            Payments.paid = true
            submit(form, "4111111111111111")
            // An accepted card finishes the form.
            assertTrue(form.isFinishing)
        }
        // The saved card shows up in the method's own card list.
        waitFor { row<RecyclerView>(everyPay, R.id.everyPayCardRecycler).adapter?.itemCount == 1 }
        assertEquals(1, row<RecyclerView>(everyPay, R.id.everyPayCardRecycler).adapter!!.itemCount)
        val card = api.cards().blockingGet().cards!!.single()
        // lastDigit holds the last four digits of the submitted number, "1111".
        assertEquals("1111", card.lastDigit)
        complete()
        // The order placed now carries the saved card's token.
        assertEquals(card.token, BackendServer.lastOrder()!!.get("card_token").asString)
    }

    @Test
    fun aDeclinedCardKeepsTheFormOpen() {
        // The form is started directly with a bare page, and Payments.paid is left as the last
        // reset left it, unlike in the card test.
        val intent = Intent(RuntimeEnvironment.getApplication(), EveryPay3dsWebViewActivity::class.java).putExtra("everypay_data", "<html></html>")
        val form = Robolectric.buildActivity(EveryPay3dsWebViewActivity::class.java, intent).setup().get()
        submit(form, "4111111111111111")
        // With that answer the form stays open.
        assertFalse(form.isFinishing)
    }

    private fun payPalAtCheckout(paid: Boolean) {
        openCheckout(PaymentVariations.PAYPAL)
        // complete is tapped without complete()'s wait, because here checkout starts PayPal
        // instead of closing.
        checkout!!.requireView().findViewById<View>(R.id.completeButton).tap()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Set before PayPalActivity is built, so it governs the payment in the run below.
        PayPalClient.paid = paid
        runStarted<PayPalActivity> {
            // The PayPal page opens on create; coming back from it resumes the activity.
            it.pause().resume()
            waitFor(500) { it.get().isFinishing }
            assertTrue(it.get().isFinishing)
        }
        // A paid run gets 5 s for checkout to close; an unpaid run should leave checkout open, so
        // the shorter wait only lets things settle.
        waitFor(if (paid) 5000 else 1000) { checkout == null }
    }

    @Test
    fun payPalUnpaidAtCheckoutPlacesNoOrder() {
        payPalAtCheckout(false)
        assertTrue(checkout != null)
        assertNull(BackendServer.lastOrder())
    }

    @Test
    fun payPalPaidAtCheckoutPlacesThePayPalOrder() {
        payPalAtCheckout(true)
        assertNull(checkout)
        assertEquals("paypal", BackendServer.lastOrder()!!.get("payment_method").asString)
        assertTrue(BackendServer.lastOrder()!!.get("paypal_nonce").asString.startsWith("paypal-nonce:paypal-client-"))
    }
}
