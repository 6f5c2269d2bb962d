package com.quavebex.dominos.ui.main.menu

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.domain.BasketController
import app.domain.OrderState
import app.prefs.AppPreferences
import backend.BackendServer
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.ComboObject
import com.quavebex.dominos.io.models.basket.addCombo
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.models.menu.findCombo
import com.quavebex.dominos.io.models.menu.findProduct
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories.addresses.stores.StoresRepository
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.menu.MenuRepository
import com.quavebex.dominos.ui.base.BasePresenter
import com.quavebex.dominos.ui.base.MvpView
import com.quavebex.dominos.ui.main.deals.DealsView
import com.quavebex.dominos.ui.main.deals.DealsViewModel
import com.quavebex.dominos.ui.main.halfandhalf.HalfAndHalfView
import com.quavebex.dominos.ui.main.halfandhalf.HalfAndHalfViewModel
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

/** The menu, product, half-and-half and deal screens' presenters against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MenuViewModelsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<Any>()
    private lateinit var api: ApiInterface
    private val orderState = OrderState().apply { setOrderType("carryout"); store = Store(id = "1") }
    private val basket = BasketController(orderState, ConnectivityStore())

    private open inner class Recorder : MvpView {
        override fun showError(message: String) { calls += "error:$message" }
        override fun hideLoading() { calls += "hideLoading" }
    }

    private val menuView = object : Recorder(), MenuView {
        override fun onMenuLoaded(menu: Menu) { calls += menu }
        override fun onBasketCalculated(calculatedResponse: CalculatedResponse) { calls += calculatedResponse }
        override fun showInAppMessage(message: String?) {}
    }

    private lateinit var url: String

    @Before
    fun start() { url = BackendServer.start(); api = StandIn.api(url) }

    @After
    fun stop() = stopApp()

    private fun attach(presenter: BasePresenter, view: MvpView) = presenter.attachView(view,
        LifecycleRegistry.createUnsafe(object : LifecycleOwner { override val lifecycle get() = throw UnsupportedOperationException() }))

    private fun await(): Any? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isNotEmpty()) return calls.removeAt(0)
            Thread.sleep(25)
        }
        return null
    }

    private fun menuModel() = MenuViewModel(app, MenuRepository(api, orderState), BasketRepository(api, basket, orderState),
        AuthRepository(api), StoresRepository(api), AppPreferences(app)).also { m ->
        attach(m, menuView)
        m.menuStatus.data.observeForever(m.menuObserver)
        m.menuStatus.error.observeForever(m.menuStateObserver)
        m.basketStatus.data.observeForever(m.basketObserver)
    }

    private fun loadMenu(): Menu {
        menuModel().loadMenu("1", "carryout", "NOW")
        return await() as Menu
    }

    @Test
    fun theMenuLoadsAndAProductAddedToTheBasketIsPriced() {
        val menu = loadMenu()
        assertEquals(listOf("Pizzas", "Sides", "Drinks"), menu.menuCategories?.map { it?.name })
        assertEquals(menu, orderState.menu)
        addProduct(basket.basket, BasketProduct(menu.findProduct("p5")!!))
        menuModel().addToBasket(basket.calculatedBasket)
        assertEquals(3.5, (await() as CalculatedResponse).basketTotal!!, 0.001)
        assertEquals(3.5, basket.calculatedResponse?.basketTotal!!, 0.001)
    }

    @Test
    fun aMenuServerErrorIsShownWhileALostNetworkOnlyStopsTheLoading() {
        api = StandIn.api(url + "missing/")
        menuModel().loadMenu("1", "carryout", "NOW")
        assertTrue(await().toString().startsWith("error:"))
        assertNull(await())
        BackendServer.stop()
        api = StandIn.api(url)
        menuModel().loadMenu("1", "carryout", "NOW")
        assertEquals("hideLoading", await())
        assertNull(await())
    }

    @Test
    fun halfAndHalfIsPricedAtTheDearerHalfAndNeedsTheSameSize() {
        val menu = loadMenu()
        val prices = mutableListOf<CalculatedResponse>()
        val model = HalfAndHalfViewModel(app, BasketRepository(api, basket, orderState), AuthRepository(api), AppPreferences(app))
        attach(model, object : Recorder(), HalfAndHalfView { override fun showCalculated(response: CalculatedResponse) { calls += response } })
        model.basketLoadState.data.observeForever(model.basketObserver)
        val first = menu.findProduct("p1")!!
        val second = menu.findProduct("p2")!!
        fun price(spec: String): String? {
            val half = Basket(orderState).apply { addProduct(BasketProduct(first, second, first.specs!!.first { it?.id == spec }, menu)) }
            model.reorderBasket(half)
            val line = (await() as CalculatedResponse).calculatedBasketProducts!!.single()!!
            assertEquals(2, line.ids?.size)
            return line.currentPrice
        }
        assertEquals("9.50", price("s11"))
        assertEquals("13.50", price("s13"))
    }

    @Test
    fun aDealIsPricedOnlyWhenEveryStepIsChosen() {
        val menu = loadMenu()
        val model = DealsViewModel(app, BasketRepository(api, basket, orderState), AuthRepository(api), AppPreferences(app))
        attach(model, object : Recorder(), DealsView { override fun updatePrice(response: CalculatedResponse) { calls += response } })
        model.basketLiveData().data.observeForever(model.basketResponse)
        fun price(vararg specs: String): String? {
            val combo = ComboObject(menu.findCombo("d1")).apply {
                specs.forEach { id ->
                    val product = menu.menuCategories!!.flatMap { it!!.products!! }.first { p -> p!!.specs!!.any { it?.id == id } }!!
                    addProduct(BasketProduct(product, product.specs!!.first { it?.id == id }, menu))
                }
            }
            model.addToBasket(Basket(orderState).also { addCombo(it, combo) })
            return (await() as CalculatedResponse).combos!!.single()?.currentPrice
        }
        assertEquals("12.90", price("s13", "s81"))
        assertNull(price("s13"))
        assertNull(price("s11", "s81"))
    }
}
