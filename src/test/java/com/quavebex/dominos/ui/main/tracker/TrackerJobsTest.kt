/*
 * Robolectric tests that drive the tracker screen against the in-process backend. Each test places
 * an order through the app's API, marks the preferences signed in with an active order, and
 * launches MainActivity. Progress is simulated by offsetting BackendServer.clock by multiples of
 * statusStep while advancing the main looper 30 seconds, so that the app's next poll sees the new
 * status. One test checks the order details, one status change, and that the status shown is
 * unchanged after a stop and resume. The other swaps the backend for a raw HttpServer on the same
 * port and expects its error text in a ConfirmDialog.
 */
package com.quavebex.dominos.ui.main.tracker

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import backend.BackendServer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.ConfirmDialog
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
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
import start.StartApp.Companion.waitFor
import java.net.InetSocketAddress
import java.net.URL
import java.time.Clock
import java.time.Duration

/** Order tracker: opened by Landing after an order, polled every 30 s against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrackerJobsTest {
    /**
     * The error test reuses this URL's port, so the replacement server answers the app without
     * changing its base URL.
     */
    private lateinit var url: String
    private lateinit var app: ActivityController<MainActivity>
    /**
     * This is the clock from before any test shifts it, so poll offsets are absolute: poll(1) then
     * poll(2) leaves the backend 2 steps on, not 3.
     */
    private val clock = BackendServer.clock
    private var failing: HttpServer? = null
    private val tracker get() = app.get().supportFragmentManager.fragments.filterIsInstance<TrackerFragment>().firstOrNull()
    private fun text(id: Int) = tracker?.view?.findViewById<TextView>(id)?.text?.toString()

    @Before
    fun start() {
        url = startBackend()
    }

    @After
    fun stop() {
        // The clock is shared static state, so it is restored before the next test.
        failing?.stop(0)
        BackendServer.clock = clock
        stopApp()
    }

    /** Places a carry-out order at store 1 through the app's API, then starts the app signed in with an active order. */
    private fun orderAndStart() {
        // This is the API instance from Koin's global context, not a separately built one.
        val api = GlobalContext.get().get<ApiInterface>()
        // Each blockingGet waits for its reply, so the order is created only after sign-in has
        // answered.
        api.signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        api.createOrder(Basket().apply {
            storeId = "1"; deliveryMethod = "carryout"; time = "NOW"; paymentMethod = "cash"
            basketProducts = mutableListOf(BasketProduct(ids = arrayListOf("s13")))
        }).blockingGet()
        // These are written before buildActivity, because setup() runs onCreate straight away.
        AppPreferences(RuntimeEnvironment.getApplication()).run { setLogin("1"); setActiveOrder(true) }
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { text(R.id.fgtOrderStatus) == "Order received" }
    }

    /** Moves the stand-in's order [steps] statuses on and the app's clock by one 30-second poll. */
    private fun poll(steps: Long) {
        BackendServer.clock = Clock.offset(clock, BackendServer.statusStep.multipliedBy(steps))
        // This advances the looper's clock 30 s, which runs the app's scheduled poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
    }

    @Test
    fun landingOpensTheOrderAndEachPollShowsTheNextStepUntilStopped() {
        orderAndStart()
        val order = listOf(R.id.fgtTotalAmount, R.id.fgtPickupAddress, R.id.fgtPaymentMode, R.id.fgtOrderFullCode, R.id.fgtOrderType).map { text(it) }
        assertEquals(listOf(app.get().getString(R.string.tracker_total, "12.00"), "Syntagma", "cash", "#100001", app.get().getString(R.string.takeaway)), order)
        // The basket holds one product, so the adapter has one row.
        assertEquals(1, tracker!!.requireView().findViewById<RecyclerView>(R.id.fgtItemRecycler).adapter!!.itemCount)

        poll(1)
        waitFor { text(R.id.fgtOrderStatus) == "Preparing" }
        // waitFor returns silently on timeout, so this assert is what makes the test fail.
        assertEquals("Preparing", text(R.id.fgtOrderStatus))

        app.pause().stop()
        // The backend jumps to step 2 while the activity is stopped.
        poll(2)
        // Never true, so this only runs the looper for a second, letting any late reply arrive.
        waitFor(1000) { false }
        app.start().resume()
        waitFor(1000) { false }
        assertEquals("Preparing", text(R.id.fgtOrderStatus))
    }

    @Test
    fun aServerErrorDuringPollingShowsItsMessage() {
        orderAndStart()
        BackendServer.stop()
        val body = """{"status":"ERROR","error":"Tracking is unavailable"}""".toByteArray()
        // A backlog of 0 means the system default.
        failing = HttpServer.create(InetSocketAddress("127.0.0.1", URL(url).port), 0).apply {
            createContext("/") { it.sendResponseHeaders(500, body.size.toLong()); it.responseBody.use { out -> out.write(body) } }
            start()
        }
        // Step 0 leaves the status alone and only triggers a poll against the failing server.
        poll(0)
        val message = { app.get().supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().lastOrNull()?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString() }
        waitFor { message() != null }
        assertEquals("Tracking is unavailable", message())
    }
}
