package com.quavebex.dominos.ui.main.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.domain.BasketController
import app.domain.OrderState
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.menu.findCombo
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.deals.ComboDealsFragment
import com.quavebex.dominos.ui.main.menu.products.ProductPickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.waitFor

/** J12-J15 from the program's start: MainActivity, then AppNavigator opens the menu of a carry-out store. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private lateinit var activity: MainActivity
    private val basket get() = get<BasketController>(BasketController::class.java)

    @Before
    fun open() {
        startBackend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        get<OrderState>(OrderState::class.java).apply { setOrderType("carryout"); store = Store(id = "1", fullAddress = "Ermou 2") }
        activity.navigator.openMenu()
        waitFor { pager()?.adapter?.itemCount == 4 && texts(activity.window.decorView).contains("Pizzas") }
    }

    @After
    fun stop() = stopApp()

    private fun pager() = activity.findViewById<ViewPager2?>(R.id.viewPager)
    private fun sheet(type: Class<out Fragment>) = activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }
    private fun Fragment.root(): View = (this as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
    /** The sheet on top: the last dialog fragment showing, children included. */
    private fun top(): View = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .last { it is androidx.fragment.app.DialogFragment && it.dialog?.isShowing == true }.root()
    /** Row [i] of the list [id] in [root], once a layout pass has placed it. */
    private fun row(root: View, id: Int, i: Int): View = root.findViewById<RecyclerView>(id).run {
        scrollToPosition(i); measure(0, 0); layout(0, 0, 1080, 2000)
        findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun tap(view: View) {
        view.performClick()
        waitFor(1500) { false }
    }
    private fun price(root: View) = root.findViewById<TextView>(R.id.basketPrice).text.toString()
    private fun shown(root: View, id: Int): View? = when {
        root.id == id && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), id) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root)!!
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        waitFor(1500) { false }
    }

    @Test
    fun j12_theMenuShowsTheStoresCategoriesAndASideGoesIntoThePricedBasket() {
        pager()!!.currentItem = 3
        waitFor { texts(activity.window.decorView).contains("Cola 500ml") }
        click(activity.window.decorView, "Cola 500ml")
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(1.8, basket.calculatedResponse!!.basketTotal!!, 0.001)
        assertTrue(activity.findViewById<View>(R.id.basketLayout).isShown)
    }

    @Test
    fun j16_aSwapOfferedForGarlicBreadAddsTheCheesyBreadInstead() {
        pager()!!.currentItem = 2
        waitFor { texts(activity.window.decorView).contains("Garlic bread") }
        click(activity.window.decorView, "Garlic bread")
        val offer = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is com.quavebex.dominos.ui.main.dialog.UpSellDialog }
        click(offer.root(), "Yes, please")
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(listOf("s61"), basket.basket.basketProducts?.map { it?.ids?.single() })
        assertEquals(4.5, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun j13_aLargeClassicPizzaShowsItsToppingsAndOneMoreIsPricedAndAddedWithItsSpec() {
        pager()!!.currentItem = 1
        waitFor { texts(activity.window.decorView).contains("Margherita") }
        click(activity.window.decorView, "Margherita")
        val sheet = top()
        assertTrue(texts(sheet).containsAll(listOf("Classic", "Tomato sauce, mozzarella", "Toppings: Sauce")))
        assertEquals("12.0 €", price(sheet))
        tap(row(sheet, R.id.materialsRecycler, 2).findViewById(R.id.material))
        assertEquals("13.5 €", price(sheet))
        sheet.findViewById<View>(R.id.addToBasketContainer).performClick()
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(listOf(listOf("s13")), basket.basket.basketProducts?.map { it?.ids })
        assertEquals(listOf("t1", "t3", "t4"), basket.basket.basketProducts!!.single()!!.toppings?.map { it?.id })
        assertEquals(13.5, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun j14_theHalfAndHalfSheetPricesAndAddsBothHalves() {
        pager()!!.currentItem = 1
        waitFor { texts(activity.window.decorView).contains("Half & half") }
        click(activity.window.decorView, "Half & half")
        val sheet = top()
        assertTrue(texts(sheet).containsAll(listOf("Half & half", "Choose the first half", "Choose the second half")))
        listOf(R.id.firstHalf, R.id.secondHalf).forEachIndexed { i, half ->
            tap(sheet.findViewById<View>(half).findViewById(R.id.productItemActionButton))
            tap(row(top(), R.id.productsList, i))
        }
        waitFor { price(sheet).isNotEmpty() }
        assertEquals("13.50 €", price(sheet))
        sheet.findViewById<View>(R.id.addToBasketContainer).performClick()
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(listOf(listOf("s13", "s23")), basket.basket.basketProducts?.map { it?.ids })
        assertEquals(13.5, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun j15_aDealStepOpensThePickerWithItsPizzasAndTheHalfOffer() {
        val menu = get<OrderState>(OrderState::class.java).menu
        activity.navigator.openDeal(activity.supportFragmentManager.findFragmentById(R.id.flContainer), menu.findCombo("d1")!!)
        waitFor { sheet(ComboDealsFragment::class.java)?.view != null }
        val steps = shown(sheet(ComboDealsFragment::class.java)!!.root(), R.id.recycler) as RecyclerView
        assertEquals(2, steps.adapter?.itemCount)
        steps.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.productItemActionButton).performClick()
        waitFor { sheet(ProductPickerFragment::class.java)?.view != null }
        val picker = shown(sheet(ProductPickerFragment::class.java)!!.root(), R.id.productsList) as RecyclerView
        assertEquals(5, picker.adapter?.itemCount)
    }

    @Test
    fun j15_pizzaAndSideIsPricedAndAddedFromItsGroup() {
        waitFor { texts(activity.window.decorView).contains("Deals for one") }
        tap(shown(activity.window.decorView, R.id.addressItemActionButton)!!)
        tap(row(top(), R.id.recyclerView, 1))
        tap(top().findViewById(R.id.addToOrderButton))
        val sheet = top()
        (0..1).forEach { step ->
            tap(row(sheet, R.id.recycler, step).findViewById(R.id.productItemActionButton))
            tap(row(top(), R.id.productsList, 1))
        }
        waitFor { price(sheet).isNotEmpty() }
        assertEquals("13.90 €", price(sheet))
        sheet.findViewById<View>(R.id.addToBasketContainer).performClick()
        waitFor { basket.calculatedResponse?.combos?.isNotEmpty() == true }
        assertEquals(listOf("d2"), basket.basket.comboObjects?.map { it?.comboId })
        assertEquals(13.9, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }
}
