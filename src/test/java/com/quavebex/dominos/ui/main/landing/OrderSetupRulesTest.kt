/*
 * Tests the order-setup presenters without any fragment. Each presenter is built with repositories
 * over the API that StandIn.api returns, attached to one shared view object, and driven directly
 * through its observers and load methods. The view records each callback as an entry in calls.
 * await takes entries off the front one at a time while idling the main looper, so a test reads
 * callbacks in the order they happened. The test instance owns a fresh OrderState and hands it to
 * CarryOutRepository, so store times can be checked in it. The last test renders time picker rows
 * in a real activity and taps them.
 */
package com.quavebex.dominos.ui.main.landing

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.domain.OrderState
import app.prefs.AppPreferences
import com.quavebex.dominos.R
import com.quavebex.dominos.custom.viewgroup.timepicker.TimePickerOptionsAdapter
import com.quavebex.dominos.io.models._base.BaseResponse
import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.io.models.address.MyAddressesResponse
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.address.stores.StoreTime
import com.quavebex.dominos.io.models.address.stores.StoresTimeResponse
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.addresses.AddressesRepository
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.banners.BannersRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.CarryOutRepository
import com.quavebex.dominos.io.repositories.profile.coupon.CouponRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.tracker.TrackerRepository
import com.quavebex.dominos.ui.base.BasePresenter
import com.quavebex.dominos.ui.base.MvpView
import com.quavebex.dominos.ui.main.landing.addresses.AddressesView
import com.quavebex.dominos.ui.main.landing.addresses.AddressesViewModel
import com.quavebex.dominos.ui.main.landing.addresses.stores.StoresView
import com.quavebex.dominos.ui.main.landing.addresses.stores.StoresViewModel
import connectivity.ConnectivityStore
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandIn
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap

/** The rules of order setup in the landing, address list and store list presenters, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderSetupRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPreferences(app)
    /**
     * Entries are strings, except for showStores, which adds the list of store ids itself; await
     * returns whichever entry comes next.
     */
    private val calls = mutableListOf<Any>()
    private val orderState = OrderState()
    private lateinit var api: ApiInterface

    /**
     * One object implements all three view interfaces, so any presenter here can attach to it.
     */
    private val view = object : LandingView, AddressesView, StoresView {
        override fun showAddressDetails(myAddress: MyAddress) { calls += "address ${myAddress.id} ${myAddress.isSelected}" }
        override fun showEmptyState() { calls += "empty" }
        override fun showStoreHours(response: StoresTimeResponse) { calls += "hours" }
        override fun showWarningMessage(error: String) { calls += "warning $error" }
        override fun onLoginRequired() { calls += "login" }
        override fun showStores(stores: List<Store>) { calls += stores.map { it.id } }
    }

    @Before
    fun start() { api = StandIn.api(startBackend()) }

    @After
    fun stop() = stopApp()

    /**
     * createUnsafe builds a registry without main-thread checks; the owner's own lifecycle
     * property throws if it is ever read.
     */
    private fun attach(presenter: BasePresenter) = presenter.attachView(view,
        LifecycleRegistry.createUnsafe(object : LifecycleOwner { override val lifecycle get() = throw UnsupportedOperationException() }))

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms after each empty poll, so
     * it waits about five seconds at most before returning null. It removes the oldest entry, so a
     * callback left unread is returned by the next call.
     */
    private fun await(): Any? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isNotEmpty()) return calls.removeAt(0)
            Thread.sleep(25)
        }
        return null
    }

    /**
     * Every repository gets the same API. The carry-out state's data is observed forever by
     * storeTimeObserver, which needs no lifecycle, so store-time results reach the view.
     */
    private fun landing() = LandingViewModel(app, AuthRepository(api), BannersRepository(api), StoresRepository(api), AddressesRepository(api),
        CarryOutRepository(api, orderState), CouponRepository(api, ConnectivityStore()), TrackerRepository(api), prefs,
        ProfileDetailRepository(api, prefs)).also { attach(it); it.getCarryOutState().data.observeForever(it.storeTimeObserver) }

    private fun addresses(vararg list: MyAddress?) = MyAddressesResponse(list.toList())

    @Test
    fun theStoredAddressIsShownSelectedElseTheFirstElseTheEmptyState() {
        val model = landing()
        prefs.setSelectedAddressId("2")
        // The selected id "2" is in the list, so address 2 is shown as selected. Later, id "9"
        // matches nothing, so the first address is shown as unselected.
        model.myAddressesObserver.onChanged(addresses(MyAddress(id = "1"), MyAddress(id = "2")))
        assertEquals("address 2 true", await())
        prefs.setSelectedAddressId("9")
        model.myAddressesObserver.onChanged(addresses(MyAddress(id = "1"), MyAddress(id = "2")))
        assertEquals("address 1 false", await())
        // An empty list yields the empty state, and a LOGIN action yields the sign-in callback.
        model.myAddressesObserver.onChanged(addresses())
        assertEquals("empty", await())
        model.myAddressesObserver.onChanged(MyAddressesResponse().apply { action = BaseResponse.ACTION_LOGIN })
        assertEquals("login", await())
    }

    @Test
    fun storeTimesGoIntoTheOrderWhileAnErrorIsAWarningAndNoSessionSignsOut() {
        val model = landing()
        orderState.setStore(Store(id = "1"))
        // Store "1" gives the hours callback and puts its slots, starting with "NOW", into the
        // store held by orderState.
        model.loadCarryOutForStore("1")
        assertEquals("hours", await())
        assertEquals("NOW", orderState.getStore()!!.storesTimes!![0]!!.time)
        // An unknown store id comes back as a warning carrying the error text.
        model.loadCarryOutForStore("99")
        assertEquals("warning Unknown store", await())
        // No sign-in has taken place in this test, so loading by address gets the login callback.
        model.loadCarryOutForAddress("1", "1")
        assertEquals("login", await())
    }

    @Test
    fun theAddressListWithoutASessionSignsOut() {
        AddressesViewModel(app, AddressesRepository(api), AuthRepository(api), prefs).run {
            attach(this)
            // A guest's list is empty; a LOGIN answer comes to a sign-in that is gone.
            responses.onChanged(MyAddressesResponse().apply { action = BaseResponse.ACTION_LOGIN })
        }
        assertEquals("login", await())
    }

    @Test
    fun theStoreListIsSavedForTheMapAndShown() {
        val navigator = Navigator()
        // A fresh Navigator is passed in so the test can check afterwards that the loaded stores
        // were handed to it. The observer is connected before refreshStores so that the result is
        // delivered to it.
        StoresViewModel(app, StoresRepository(api), navigator, prefs).run {
            attach(this)
            getRepoLiveData().data.observeForever(getStoresObserver())
            refreshStores()
        }
        assertEquals(listOf("1", "2", "3"), await())
        assertEquals(3, navigator.getStores()!!.size)
    }

    @Test
    fun aClosedSlotCannotBeChosen() {
        val chosen = mutableListOf<String?>()
        // The first item is built with the extra true argument. Of the two rows tapped, only the
        // 21:00 row emits through subject.
        val adapter = TimePickerOptionsAdapter().apply { setItems(listOf(StoreTime("1", "NOW", true), StoreTime("1", "21:00"))) }
        adapter.subject.subscribe { chosen += it.time }
        // The theme wrapper makes the row layouts resolve against the app theme. Making parent an
        // activity's content view attaches the rows to a window before they are tapped.
        val parent = LinearLayout(ContextThemeWrapper(app, R.style.AppTheme)).apply { orientation = LinearLayout.VERTICAL }
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(parent)
        val rows = (0..1).map { i -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, i) }.itemView.also(parent::addView) }
        // Lets posted work run for 100 ms after the rows are added.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        rows.forEach { it.findViewById<android.view.View>(R.id.option).tap() }
        assertEquals(listOf("21:00"), chosen)
    }
}
