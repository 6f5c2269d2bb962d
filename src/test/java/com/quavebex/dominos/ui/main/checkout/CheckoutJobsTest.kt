package com.quavebex.dominos.ui.main.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.profile.ProfileDetail
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.UpSellDialogFragment
import com.quavebex.dominos.io.models.basket.SelectedUpSellProduct
import com.quavebex.dominos.io.models.basket.UpSellCheckOutProduct
import com.quavebex.dominos.ui.main.tracker.TrackerFragment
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
import start.StartApp.Companion.waitFor

/** J17 checkout and J21 tracker, from MainActivity through AppNavigator against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {
    private lateinit var activity: MainActivity
    private val basket get() = GlobalContext.get().get<BasketController>()
    private val checkout get() = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().firstOrNull()

    @Before
    fun start() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(1000) { false }
        GlobalContext.get().get<OrderState>().setStore(Store(id = "1"))
    }

    @After
    fun stop() = stopApp()

    private fun signIn() {
        GlobalContext.get().get<ApiInterface>().signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
    }

    private fun openCheckout(phone: String?, vararg specs: String) {
        GlobalContext.get().get<ConnectivityStore>().profileDetail = ProfileDetail(firstName = "Guest", contactPhone = phone)
        specs.forEach { basket.basket.addProduct(BasketProduct("1", arrayListOf(it))) }
        activity.navigator.openCheckout(null)
        waitFor { basket.calculatedResponse != null && basket.basket.basketProducts?.firstOrNull()?.newPrice != null }
    }

    private fun <T : View> trackerView(id: Int): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<TrackerFragment>().firstOrNull()?.view?.findViewById(id)

    private fun placeOrder() {
        checkout!!.requireView().findViewById<View>(R.id.completeButton).performClick()
        waitFor(3000) { checkout == null }
    }

    @Test
    fun placesCarryOutOrderAndTracksIt() {
        signIn()
        openCheckout("6900000000", "s13", "s81")
        assertEquals("12.00", basket.basket.basketProducts!![0]!!.newPrice)
        assertEquals(2, checkout!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        placeOrder()
        assertNull(checkout)
        assertTrue(basket.getOrderId() != null)
        assertTrue(AppPreferences(RuntimeEnvironment.getApplication()).hasActiveOrder())

        activity.navigator.openTracker()
        waitFor { trackerView<View>(R.id.fgtOrderBottom)?.visibility == View.VISIBLE }
        assertFalse(trackerView<TextView>(R.id.fgtOrderStatus)!!.text.toString() == activity.getString(R.string.tracker_standing_by))
    }

    @Test
    fun upsellOfferAddsTheChosenProduct() {
        openCheckout("6900000000", "s13")
        checkout!!.requireView().findViewById<View>(R.id.completeButton).performClick()
        waitFor { checkout!!.childFragmentManager.fragments.any { it is UpSellDialogFragment } }
        val offer = checkout!!.childFragmentManager.fragments.filterIsInstance<UpSellDialogFragment>().single()
        val product = basket.basket.basketProducts!!.size
        offer.productSelectedSubject.onNext(SelectedUpSellProduct("1", "DRINK1", UpSellCheckOutProduct(spedId = "s81")))
        waitFor(1000) { false }
        assertEquals(product + 1, basket.basket.basketProducts!!.size)
        assertNull(basket.getOrderId())
    }

    @Test
    fun orderRejectedByServerKeepsCheckoutOpen() {
        openCheckout("6900000000")
        placeOrder()
        assertTrue(checkout != null)
        assertNull(basket.getOrderId())
    }

    @Test
    fun trackerWithoutOrderStandsBy() {
        signIn()
        activity.navigator.openTracker()
        waitFor(3000) { false }
        assertEquals(activity.getString(R.string.tracker_standing_by), trackerView<TextView>(R.id.fgtOrderStatus)!!.text.toString())
        assertEquals(View.GONE, trackerView<View>(R.id.fgtOrderBottom)!!.visibility)
    }
}
