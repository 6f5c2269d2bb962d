package com.quavebex.dominos.ui.main.payment

import android.app.Activity
import android.content.Intent
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.quavebex.dominos.controllers.payment.payPal.PayPalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.waitFor

/** J20: the PayPal and EveryPay 3DS screens with the billing stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @Before
    fun start() {
        startBackend()
    }

    @After
    fun stop() {
        PayPalClient.paid = false
        stopApp()
    }

    private fun payPal(): PayPalActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PayPalActivity::class.java).putExtra("token", "client-token").putExtra("price", "12.00")
        // The PayPal page opens on create; coming back from it resumes the activity.
        val controller = Robolectric.buildActivity(PayPalActivity::class.java, intent).setup()
        waitFor(500) { false }
        return controller.pause().resume().get().also { waitFor(500) { it.isFinishing } }
    }

    @Test
    fun payPalPaidReturnsNonce() {
        PayPalClient.paid = true
        val activity = payPal()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("paypal-nonce:client-token", shadowOf(activity).resultIntent.getParcelableExtra<PayPalAccountNonce>("paypal_nonce")!!.string)
    }

    @Test
    fun payPalUnpaidReturnsNoResult() {
        val activity = payPal()
        assertFalse(shadowOf(activity).resultCode == Activity.RESULT_OK)
    }

    @Test
    fun everyPayBridgeReturnsOnlySuccess() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EveryPay3dsWebViewActivity::class.java).putExtra("everypay_data", "<html></html>")
        val activity = Robolectric.buildActivity(EveryPay3dsWebViewActivity::class.java, intent).setup().get()
        val bridge = EveryPay3dsWebViewActivity.JsBridge(activity)
        bridge.onData("{\"response\":\"failed\"}")
        assertFalse(activity.isFinishing)
        bridge.onData("{\"response\":\"success\",\"token\":\"card-1\"}")
        assertTrue(activity.isFinishing)
        assertEquals("card-1", shadowOf(activity).resultIntent.getParcelableExtra<EveryPayForm>("everypay_response")!!.token)
    }
}
