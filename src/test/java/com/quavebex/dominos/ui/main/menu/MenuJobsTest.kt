package com.quavebex.dominos.ui.main.menu

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.domain.BasketController
import app.domain.OrderState
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.menu.ProductGroup
import com.quavebex.dominos.io.models.menu.findCombo
import com.quavebex.dominos.io.models.menu.findProduct
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.deals.ComboDealsFragment
import com.quavebex.dominos.ui.main.halfandhalf.HalfAndHalfFragment
import com.quavebex.dominos.ui.main.menu.products.ProductPickerFragment
import com.quavebex.dominos.ui.main.product.ProductFragment
import com.quavebex.dominos.ui.main.productGroup.ProductGroupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartApp.Companion.find
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.visibleTexts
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
        waitFor { pager()?.adapter?.itemCount == 4 && visibleTexts(activity.window.decorView).contains("Pizzas") }
    }

    @After
    fun stop() = stopApp()

    private fun pager() = activity.findViewById<ViewPager2?>(R.id.viewPager)
    private fun sheet(type: Class<out Fragment>) = activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }
    private fun Fragment.root(): View = (this as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
    private fun shown(root: View, id: Int): View? = when {
        root.id == id && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), id) }
        else -> null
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
    fun theMenuShowsTheStoresCategoriesAndASideGoesIntoThePricedBasket() {
        pager()!!.currentItem = 3
        waitFor { visibleTexts(activity.window.decorView).contains("Cola 500ml") }
        click(activity.window.decorView, "Cola 500ml")
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(1.8, basket.calculatedResponse!!.basketTotal!!, 0.001)
        assertTrue(activity.findViewById<View>(R.id.basketLayout).isShown)
    }

    @Test
    fun searchListsTheProductsNamedAndOpensTheChosenOnesSheet() {
        activity.findViewById<View>(R.id.action_search).performClick()
        waitFor { activity.findViewById<View?>(R.id.searchField)?.isShown == true }
        val field = activity.findViewById<EditText>(R.id.searchField)
        val list = activity.findViewById<RecyclerView>(R.id.searchResults)
        field.setText("xyz")
        assertEquals(0, list.adapter!!.itemCount)
        field.setText("pep")
        waitFor { visibleTexts(list).contains("Pepperoni") }
        assertEquals(1, list.adapter!!.itemCount)
        click(list, "Pepperoni")
        waitFor { sheet(ProductFragment::class.java)?.view != null }
        assertEquals("p2", (sheet(ProductFragment::class.java) as ProductFragment).product.id)
        activity.findViewById<View>(R.id.toolbarBinding).find(ImageButton::class.java)!!.performClick()
        assertFalse(field.isShown)
        assertTrue(pager()!!.isShown)
    }

    @Test
    fun aProductGroupSheetListsItsProductsCheapestFirstAndAddsTheChosenOne() {
        activity.navigator.openProductGroup(ProductGroup(name = "Drinks", catId = "c3", productIds = listOf("p8", "p9")))
        waitFor { sheet(ProductGroupFragment::class.java)?.view != null }
        val root = sheet(ProductGroupFragment::class.java)!!.root()
        waitFor { visibleTexts(root).contains("Cola 500ml") }
        assertEquals(listOf("Water 500ml", "Cola 500ml"), visibleTexts(root).filter { it.endsWith("500ml") })
        click(root, "Cola 500ml")
        shown(root, R.id.checkoutButton)!!.performClick()
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(1.8, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun aSwapOfferedForGarlicBreadAddsTheCheesyBreadInstead() {
        pager()!!.currentItem = 2
        waitFor { visibleTexts(activity.window.decorView).contains("Garlic bread") }
        click(activity.window.decorView, "Garlic bread")
        val offer = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is com.quavebex.dominos.ui.main.dialog.UpSellDialog }
        click(offer.root(), "Yes, please")
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(listOf("s61"), basket.basket.basketProducts?.map { it?.ids?.single() })
        assertEquals(4.5, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun aCustomisedPizzaIsAddedWithItsSpec() {
        activity.navigator.openProductWithoutPan(activity.supportFragmentManager.findFragmentById(R.id.flContainer),
            get<OrderState>(OrderState::class.java).menu.findProduct("p1")!!)
        waitFor { sheet(ProductFragment::class.java)?.view != null }
        shown(sheet(ProductFragment::class.java)!!.root(), R.id.addToBasketContainer)!!.performClick()
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(1, basket.basket.basketProducts?.size)
        assertTrue(basket.calculatedResponse!!.basketTotal!! > 0)
    }

    @Test
    fun halfAndHalfIsPricedOnceBothHalvesAreChosen() {
        val menu = get<OrderState>(OrderState::class.java).menu
        activity.navigator.openHalfAndHalf(activity.supportFragmentManager.findFragmentById(R.id.flContainer),
            listOf(menu.findProduct("p1")!!, menu.findProduct("p2")!!))
        waitFor { sheet(HalfAndHalfFragment::class.java)?.view != null }
        val half = sheet(HalfAndHalfFragment::class.java)!!
        listOf(0 to "p1", 1 to "p2").forEach { (pos, id) ->
            half.onActivityResult(16, android.app.Activity.RESULT_OK,
                android.content.Intent().putExtra("selected_pos", pos).putExtra("selected_product", menu.findProduct(id)))
        }
        waitFor { basket.calculatedResponse?.calculatedBasketProducts?.isNotEmpty() == true }
        assertEquals("9.50", basket.calculatedResponse!!.calculatedBasketProducts!!.single()!!.currentPrice)
    }

    @Test
    fun aDealStepOpensThePickerWithItsPizzasAndTheHalfOffer() {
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
}
