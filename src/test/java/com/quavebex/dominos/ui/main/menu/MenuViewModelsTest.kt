/*
 * Builds a MenuViewModel from real repositories on an ApiInterface aimed at the backend. A fake
 * MenuView appends each callback it receives to a list. await() hands back that list's entries in
 * arrival order while pumping the main looper, so the test reads the presenter's callbacks one by
 * one; a null result shows that nothing more came. The test contrasts a server error, which
 * reaches showError, with a stopped server, which only hides the loading indicator.
 */
package com.quavebex.dominos.ui.main.menu

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.BackendServer
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.menu.MenuRepository
import com.quavebex.dominos.ui.base.BasePresenter
import com.quavebex.dominos.ui.base.MvpView
import connectivity.ConnectivityStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StandIn
import start.StartApp.Companion.stopApp

/** The menu's presenter against the backend stand-in: what a failed load shows. */
@RunWith(RobolectricTestRunner::class)
class MenuViewModelsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Callbacks in arrival order; await() removes them from the front.
     */
    private val calls = mutableListOf<Any>()
    private lateinit var api: ApiInterface
    private val orderState = OrderState().apply { setOrderType("carryout"); store = Store(id = "1") }
    private val basket = BasketController(orderState, ConnectivityStore())

    private val menuView = object : MenuView {
        override fun showError(message: String) { calls += "error:$message" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun onMenuLoaded(menu: Menu) { calls += menu }
        override fun onBasketCalculated(calculatedResponse: CalculatedResponse) { calls += calculatedResponse }
        // In-app messages are dropped, so they never appear in calls.
        override fun showInAppMessage(message: String?) {}
    }

    private lateinit var url: String

    @Before
    fun start() { url = BackendServer.start(); api = StandIn.api(url) }

    @After
    fun stop() = stopApp()

    /**
     * createUnsafe skips LifecycleRegistry's main-thread checks; the owner's lifecycle getter
     * throws, so the test fails if anything reads it.
     */
    private fun attach(presenter: BasePresenter, view: MvpView) = presenter.attachView(view,
        LifecycleRegistry.createUnsafe(object : LifecycleOwner { override val lifecycle get() = throw UnsupportedOperationException() }))

    private fun await(): Any? {
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s in all, before
        // giving up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isNotEmpty()) return calls.removeAt(0)
            Thread.sleep(25)
        }
        // Null means no callback arrived in that time.
        return null
    }

    /**
     * Each call builds a new model, so the second half of the test gets repositories built on the
     * api assigned just before.
     */
    private fun menuModel() = MenuViewModel(app, MenuRepository(api, orderState), BasketRepository(api, basket, orderState),
        AuthRepository(api), StoresRepository(api), AppPreferences(app)).also { m ->
        attach(m, menuView)
        // observeForever needs no lifecycle owner, so these observers stay registered for the
        // whole test.
        m.menuStatus.data.observeForever(m.menuObserver)
        m.menuStatus.error.observeForever(m.menuStateObserver)
        m.basketStatus.data.observeForever(m.basketObserver)
    }

    @Test
    fun aMenuServerErrorIsShownWhileALostNetworkOnlyStopsTheLoading() {
        // The extra "missing/" path segment makes the menu request fail with a server error while
        // the server is still up.
        api = StandIn.api(url + "missing/")
        menuModel().loadMenu("1", "carryout", "NOW")
        // Exactly one error callback arrives, then nothing more.
        assertTrue(await().toString().startsWith("error:"))
        assertNull(await())
        // With the server stopped the request cannot connect, and the only callback is
        // hideLoading, with no error.
        BackendServer.stop()
        api = StandIn.api(url)
        menuModel().loadMenu("1", "carryout", "NOW")
        assertEquals("hideLoading", await())
        assertNull(await())
    }
}
