/*
 * Walks a signed-in user through order setup in Robolectric, from the landing screen to the menu,
 * for both delivery and carry-out, with the BackendServer clock fixed. all and sheet find
 * fragments at any nesting depth, click taps and pauses, and row reaches RecyclerView rows once
 * they are laid out. swipe and carryOut drive the landing's MotionLayout with synthetic touch
 * events. Tests end by checking the Koin OrderState: delivery or carry-out, the chosen store id
 * and the order time. stop puts back the clock saved at construction, so a time fixed by at never
 * carries over to a later test.
 */
package com.quavebex.dominos.ui.main.landing

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.landing.addresses.AddressesFragment
import com.quavebex.dominos.ui.main.menu.MenuFragment
import com.quavebex.dominos.ui.main.landing.addresses.stores.StoresFragment
import com.quavebex.dominos.ui.main.profile.addresses.detail.AddressDetailFragment
import com.quavebex.dominos.ui.main.profile.maps.StoreMapFragment
import com.quavebex.dominos.ui.main.timepicker.stepOne.StepOneFragment
import com.quavebex.dominos.ui.main.timepicker.stepTwo.StepTwoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.visibleTexts
import start.StartApp.Companion.waitFor
import java.time.Clock
import java.time.Duration
import java.time.LocalDate

/** From the start, signed in: Landing → a delivery address or a carry-out store on the map → a time → the menu. */
@RunWith(RobolectricTestRunner::class)
class OrderSetupJobTest {
    private lateinit var activity: MainActivity
    private val order get() = GlobalContext.get().get<OrderState>()
    private val api get() = GlobalContext.get().get<ApiInterface>()
    /**
     * Captured when the test instance is built, before start replaces the clock, so that stop can
     * restore it.
     */
    private val clock = BackendServer.clock

    @Before
    fun start() {
        startBackend()
        // Noon: the stores are open and later slots remain, whatever the hour of the run.
        at(12, 0)
        // The location permissions, the sign-in and the stored login "1" all come before the
        // activity is created, so the landing starts in its signed-in state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        api.signIn(SignInRequest("user@example.com", "Password1")).blockingGet()
        AppPreferences(RuntimeEnvironment.getApplication()).setLogin("1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // start is ready once the title of the landing's delivery card shows the full name of the
        // first saved address from the API.
        waitFor { landing().view?.findViewById<View>(R.id.detailBinding)?.findViewById<TextView>(R.id.titleText)?.text == address().fullAddressName }
    }

    @After
    fun stop() {
        BackendServer.clock = clock
        stopApp()
    }

    /** Stops the stand-in's clock at [h]:[m] today. */
    private fun at(h: Int, m: Int) {
        // The date comes from the saved clock, so only the time of day is pinned. For example,
        // at(16, 10) gives today at 16:10 in that clock's zone.
        BackendServer.clock = Clock.fixed(LocalDate.now(clock).atTime(h, m).atZone(clock.zone).toInstant(), clock.zone)
    }

    private fun address() = api.myAddresses().blockingGet().addresses!![0]!!

    private fun landing() = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as LandingFragment

    /**
     * Depth-first: each fragment is followed by every fragment in its child manager, so sheets and
     * maps nested inside other fragments are found.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /**
     * Waits until some fragment of type T has a view, then returns the last one in that traversal.
     * If none ever appears, last() throws and the test fails.
     */
    private inline fun <reified T : Fragment> sheet(): T = waitFor { all(activity.supportFragmentManager.fragments).any { it is T && it.view != null } }
        .let { all(activity.supportFragmentManager.fragments).filterIsInstance<T>().last() }

    /**
     * The check is repeated after the wait, so the result reflects the container at that moment
     * whether or not the wait ran out.
     */
    private fun menuOpened() = waitFor { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is MenuFragment }
        .let { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is MenuFragment }

    private fun click(view: View) {
        view.tap()
        // The condition never holds, so the wait ends only at its limit, leaving time for the
        // tap's effects to run.
        waitFor(500) { false }
    }

    /** Row [i] once the list holds it, scrolled into view and placed by a layout pass. */
    private fun RecyclerView.row(i: Int): View {
        var row: View? = null
        waitFor {
            // Scrolling and lookup are redone on every poll, because the holder appears only after
            // the adapter has the item and a layout pass has placed it.
            scrollToPosition(i)
            row = findViewHolderForAdapterPosition(i)?.itemView
            row != null
        }
        return row!!
    }

    private fun Fragment.find(id: Int): View = requireView().findViewById(id)

    /**
     * The shadow of the activity's LocationManager, used below to disable providers or to feed in
     * a simulated position.
     */
    private val locations get() = shadowOf(activity.getSystemService(LocationManager::class.java))

    /** A finger dragged across [view] from [from] to [to] (fractions of its width), a frame drawn after each event, then frames until it settles. */
    private fun swipe(view: MotionLayout, from: Float, to: Float) {
        // Every event shares one down time, so together they form a single gesture.
        val down = SystemClock.uptimeMillis()
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        // Each frame advances the main looper by 16 ms and draws the layout into an off-screen
        // bitmap, since MotionLayout steps its transition while drawing.
        fun frame() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.draw(canvas)
        }
        fun send(action: Int, f: Float) {
            // Touches land at mid-height, with x set to the given fraction of the view's width.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width * f, view.height / 2f, 0))
            frame()
        }
        // After the down at from, ten moves step evenly toward to. For 0.9 to 0.1 they land at
        // 0.82, 0.74 and so on down to 0.1, and the up then lands at to again.
        send(MotionEvent.ACTION_DOWN, from)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, from + (to - from) * it / 10) }
        send(MotionEvent.ACTION_UP, to)
        // Settled means progress is exactly 0 or 1, which is the start or end state of the
        // transition.
        waitFor { frame(); view.progress == 0f || view.progress == 1f }
    }

    /** The user swipes Landing over to carry-out. */
    private fun carryOut() = swipe(landing().find(R.id.motionLayout) as MotionLayout, 0.9f, 0.1f)

    @Test
    fun deliveryAddressFromTheListAndALaterSlotReachTheMenu() {
        val address = address()
        // The action row of the delivery card opens the address list.
        click(landing().find(R.id.detailBinding).findViewById(R.id.actionRow))
        val list = sheet<AddressesFragment>().find(R.id.itemList) as RecyclerView
        // A row's edit button opens the address editor, and the renamed address shows in the list.
        click(list.row(0).findViewById(R.id.editAddress))
        val form = sheet<AddressDetailFragment>()
        (form.find(R.id.nameInput) as TextInputLayout).editText!!.setText("Flat")
        // The pause lets the typed name register before save is tapped.
        waitFor(700) { false }
        click(form.find(R.id.saveButton))
        // The row is read again until the renamed text arrives, and then its full label is
        // checked.
        waitFor { list.row(0).findViewById<TextView>(R.id.nameText).text.startsWith("Flat") }
        assertEquals("Flat - Syntagma", list.row(0).findViewById<TextView>(R.id.nameText).text.toString())
        // Choosing the address stores its id as the selected address and opens the first time
        // step.
        click(list.row(0).findViewById(R.id.addressBtn))
        assertEquals(address.id, AppPreferences(activity).getSelectedAddressId())
        click(sheet<StepOneFragment>().find(R.id.confirmView))
        val stepTwo = sheet<StepTwoFragment>()
        click(stepTwo.find(R.id.pickerView))
        val slots = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.optionsRecyclerView)
        // Finds the first slot, in the store now held by OrderState, that is neither "NOW" nor
        // closed. The same index picks the row in the popup and gives the expected order time.
        val slot = order.getStore()!!.storesTimes!!.indexOfFirst { it!!.time != "NOW" && !it.isStoreTimeClosed }
        click(slots.row(slot).findViewById(R.id.option))
        click(stepTwo.find(R.id.confirmButton))
        assertTrue(menuOpened())
        assertTrue(order.isDelivery())
        assertEquals(order.getStore()!!.storesTimes!![slot]!!.time, order.getOrderTime())
        // A delivery order takes the store id that comes with the chosen address.
        assertEquals(address.storeId, order.getStoreId())
    }

    @Test
    fun carryOutStoreChosenOnTheMapReachesTheMenuNow() {
        carryOut()
        // After the swipe, the action row of the carry-out card opens the store list.
        click(landing().find(R.id.bottomBinding).findViewById(R.id.actionRow))
        val stores = sheet<StoresFragment>()
        click((stores.find(R.id.storesList) as RecyclerView).row(0))
        // "Clear" takes the map away and leaves the list to pick from again.
        click(stores.find(R.id.btnClear))
        assertFalse(stores.find(R.id.locationPickerFragment).isShown)
        // Picking the first row again opens the store map.
        click((stores.find(R.id.storesList) as RecyclerView).row(0))
        val map = sheet<StoreMapFragment>()
        var markers = 0
        // getMapAsync calls back once the map is ready. The marker count is read there and polled
        // until it is non-zero, and three markers are expected.
        sheet<SupportMapFragment>().getMapAsync { markers = it.markers.size }
        waitFor { markers > 0 }
        assertEquals(3, markers)
        assertEquals("Syntagma", (map.find(R.id.storeName) as TextView).text)
        // Confirming puts the store's address on the landing's carry-out card. The now button then
        // opens the menu for store "1" with order time "NOW".
        click(map.find(R.id.confirmButton))
        assertEquals("Ermou 2, Athina 105 63", (landing().find(R.id.bottomBinding).findViewById<TextView>(R.id.titleText)).text)
        click(sheet<StepOneFragment>().find(R.id.nowButton))
        assertTrue(menuOpened())
        assertTrue(order.isCarryout())
        assertEquals("NOW", order.getOrderTime())
        assertEquals("1", order.getStoreId())
    }

    @Test
    fun nextToKifisiaLandingProposesItAndTheListPutsItFirst() {
        // A simulated GPS fix is fed in, and after a pause the landing's carry-out card is
        // expected to propose the store matching it.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.074; longitude = 23.811 })
        waitFor(500) { false }
        assertEquals("Kifisias 230, Kifisia 145 62", landing().find(R.id.bottomBinding).findViewById<TextView>(R.id.titleText).text)
        carryOut()
        click(landing().find(R.id.bottomBinding).findViewById(R.id.actionRow))
        val stores = sheet<StoresFragment>()
        val list = stores.find(R.id.storesList) as RecyclerView
        // Waits for the list to reorder, then checks the order expected for this position across
        // all three rows.
        waitFor { list.row(0).findViewById<TextView>(R.id.cardItemFooterText).text.startsWith("Kifisia") }
        assertEquals(listOf("Kifisia", "Syntagma", "Piraeus"), (0..2).map { list.row(it).findViewById<TextView>(R.id.cardItemFooterText).text.trim() })
        // Cancelling the list leaves the proposal in place, and the footer button accepts it,
        // which makes store "3" the order's store.
        click(stores.find(R.id.btnCancel))
        click(landing().find(R.id.footerButton))
        assertEquals("3", order.getStoreId())
    }

    @Test
    fun withLocationOffTheStoreListSaysSoAndTheAppStays() {
        // Both providers are disabled so that no position can be obtained. The store list still
        // opens, and the failure message is expected somewhere on screen.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        carryOut()
        click(landing().find(R.id.bottomBinding).findViewById(R.id.actionRow))
        sheet<StoresFragment>()
        val message = activity.getString(R.string.failed_to_get_address)
        waitFor { message in visibleTexts(activity.window.decorView) }
        assertTrue(message in visibleTexts(activity.window.decorView))
    }

    @Test
    fun aStoreClosedNowOpensStepTwoOnItsFirstOpenSlot() {
        // 16:10: Piraeus is on its break until 17:00, so its first slot, 16:45, is closed.
        at(16, 10)
        carryOut()
        click(landing().find(R.id.bottomBinding).findViewById(R.id.actionRow))
        val list = sheet<StoresFragment>().find(R.id.storesList) as RecyclerView
        // The row is found by its footer text rather than by its position, since list order
        // depends on location.
        click(list.row((0..2).first { list.row(it).findViewById<TextView>(R.id.cardItemFooterText).text.startsWith("Piraeus") }))
        click(sheet<StoreMapFragment>().find(R.id.confirmButton))
        sheet<StepTwoFragment>()
        // For a store that is closed at this time, confirming skips step one and goes straight to
        // step two with the first open slot as the order time.
        assertTrue(all(activity.supportFragmentManager.fragments).none { it is StepOneFragment })
        assertEquals("16:45", order.getStore()!!.storesTimes!![0]!!.time)
        assertEquals("17:00", order.getOrderTime())
        assertEquals("2", order.getStoreId())
    }

    @Test
    fun swipingSwitchesLandingBetweenDeliveryAndCarryOut() {
        val landing = landing()
        val motion = landing.find(R.id.motionLayout) as MotionLayout
        // Carry-out counts as shown when the footer button is visible and the delivery card is
        // invisible.
        val carryOutShown = { landing.find(R.id.footerButton).visibility == View.VISIBLE && landing.find(R.id.detailBinding).visibility == View.INVISIBLE }
        assertFalse(carryOutShown())
        // A right-to-left swipe ends in the end state with carry-out in OrderState; the reverse
        // swipe returns to the start state and to delivery.
        swipe(motion, 0.9f, 0.1f)
        assertEquals(R.id.end, motion.currentState)
        assertTrue(carryOutShown() && order.isCarryout())
        swipe(motion, 0.1f, 0.9f)
        assertEquals(R.id.start, motion.currentState)
        assertTrue(!carryOutShown() && order.isDelivery())
        // After a third swipe back to carry-out, the footer button must open the store list.
        swipe(motion, 0.9f, 0.1f)
        click(landing.find(R.id.footerButton))
        sheet<StoresFragment>()
    }
}
