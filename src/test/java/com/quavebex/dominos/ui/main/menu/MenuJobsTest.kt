/*
 * Drives the menu through Robolectric as a user would. Each test starts the backend, builds
 * MainActivity, sets a carry-out order at store "1" and opens the menu. It then taps through pager
 * pages, sheets and dialogs, and checks the visible texts and the BasketController state that
 * results. The private helpers find views by text or id in the activity window or in the topmost
 * showing dialog, tap them and pause so that posted work can run. Every basket check first waits
 * for calculatedResponse, because totals exist only once the basket has been priced.
 */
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
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.product.ProductFragment
import com.quavebex.dominos.ui.main.productGroup.ProductGroupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.StartApp.Companion.find
import start.StartApp.Companion.startBackend
import start.StartApp.Companion.stopApp
import start.StartApp.Companion.tap
import start.StartApp.Companion.visibleTexts
import start.StartApp.Companion.waitFor

/** From the program's start: MainActivity, then AppNavigator opens the menu of a carry-out store. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    /**
     * Kept so the activity can be recreated in place; activity must be read from it again
     * afterwards.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * A getter, so the BasketController is resolved from Koin on every access rather than captured
     * once.
     */
    private val basket get() = get<BasketController>(BasketController::class.java)

    @Before
    fun open() {
        startBackend()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The order type and store are set before openMenu, so the menu opens for a carry-out
        // order at store "1".
        get<OrderState>(OrderState::class.java).apply { setOrderType("carryout"); store = Store(id = "1", fullAddress = "Ermou 2") }
        activity.navigator.openMenu()
        // Setup ends only once the pager holds four pages and "Pizzas" is on screen; the tests
        // jump straight to pages 1 to 3 and rely on this count.
        waitFor { pager()?.adapter?.itemCount == 4 && visibleTexts(activity.window.decorView).contains("Pizzas") }
    }

    @After
    fun stop() = stopApp()

    private fun pager() = activity.findViewById<ViewPager2?>(R.id.viewPager)
    /**
     * Searches only the activity's top-level fragments and returns the first of the given type, or
     * null; child fragments are not searched.
     */
    private fun sheet(type: Class<out Fragment>) = activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }
    /**
     * Casts to DialogFragment and reads its dialog's window, so it throws for a plain fragment or
     * for one whose dialog does not exist yet.
     */
    private fun Fragment.root(): View = (this as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
    /** The sheet on top: the last dialog fragment showing, children included. */
    private fun top(): View = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .last { it is androidx.fragment.app.DialogFragment && it.dialog?.isShowing == true }.root()
    /** Row [i] of the list [id] in [root], once the list has scrolled to it. */
    private fun row(root: View, id: Int, i: Int): View = root.findViewById<RecyclerView>(id).run {
        // Scrolling first gets the row bound; without the wait, findViewHolderForAdapterPosition
        // returns null for rows outside the laid-out range and the !! below throws.
        scrollToPosition(i); waitFor { findViewHolderForAdapterPosition(i) != null }
        findViewHolderForAdapterPosition(i)!!.itemView
    }
    /** Scrolls [view] into sight as a finger would, then taps it. */
    private fun tap(view: View) {
        view.tap()
        // The condition never holds, so this acts as a plain pause for the whole 1500 ms, which
        // gives sheets time to open and network replies time to post back before the next step.
        waitFor(1500) { false }
    }
    /** Taps [name] on the pizzas page and returns the sheet it opens. */
    private fun openPizza(name: String): View {
        // Page 1 is the pizzas page; the pager is set directly instead of swiped.
        pager()!!.currentItem = 1
        waitFor { visibleTexts(activity.window.decorView).contains(name) }
        click(activity.window.decorView, name)
        return top()
    }
    /**
     * Reads the basketPrice text as displayed, so comparisons include the formatting, e.g. "12.00
     * €".
     */
    private fun price(root: View) = root.findViewById<TextView>(R.id.basketPrice).text.toString()
    /**
     * Depth-first search for the first view with [id] that is actually shown. It returns null when
     * none is, so tests can assert that a view is hidden as well as absent.
     */
    private fun shown(root: View, id: Int): View? = when {
        root.id == id && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), id) }
        else -> null
    }

    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            // Matches the whole text exactly and only on shown views, so a hidden copy on another
            // pager page is never picked.
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Throws if no shown TextView carries the text.
        var v = find(root)!!
        // Climbs from the label to the nearest ancestor with a click listener, because rows listen
        // on their container rather than on the text. If no ancestor listens, it stops at the top
        // of the tree and taps that view.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        tap(v)
    }

    @Test
    fun theMenuShowsTheStoresCategoriesAndASideGoesIntoThePricedBasket() {
        // Page 3 lists Cola 500ml; tapping it opens no sheet, and the priced total of 1.8 is for
        // that one item.
        pager()!!.currentItem = 3
        waitFor { visibleTexts(activity.window.decorView).contains("Cola 500ml") }
        click(activity.window.decorView, "Cola 500ml")
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(1.8, basket.calculatedResponse!!.basketTotal!!, 0.001)
        // The basket bar is expected on screen once the basket holds an item.
        assertTrue(activity.findViewById<View>(R.id.basketLayout).isShown)
    }

    @Test
    fun theRoundFilterButtonNarrowsThePizzasAndShowsOnlyOnAPageWithFilters() {
        pager()!!.currentItem = 1
        waitFor { visibleTexts(activity.window.decorView).contains("Margherita") }
        // The filter button opens a sheet, which top() then finds as the last showing dialog.
        tap(activity.findViewById(R.id.floatingFilterButton))
        click(top(), "Meat")
        click(top(), "Apply")
        val names = visibleTexts(activity.window.decorView)
        // The visible names are passed as the message, so a failing run shows what was on screen.
        assertTrue(names.toString(), "Pepperoni" in names && "Margherita" !in names)
        // Unticked again, the page is the whole one, the Half & half card back.
        tap(activity.findViewById(R.id.floatingFilterButton))
        click(top(), "Meat")
        click(top(), "Apply")
        assertTrue(visibleTexts(activity.window.decorView).containsAll(listOf("Margherita", "Half & half")))
        // Two filters that no pizza carries both leave the page's whole list, as its fallback says.
        tap(activity.findViewById(R.id.floatingFilterButton))
        click(top(), "Vegetarian")
        click(top(), "Meat")
        click(top(), "Apply")
        assertTrue(visibleTexts(activity.window.decorView).containsAll(listOf("Margherita", "Pepperoni")))
        pager()!!.currentItem = 3
        waitFor { visibleTexts(activity.window.decorView).contains("Cola 500ml") }
        // Page 3 has no filters, so the floating button must be hidden or absent there; a null
        // from shown() covers both cases.
        assertNull(shown(activity.window.decorView, R.id.floatingFilterButton))
    }

    @Test
    fun searchListsTheProductsNamedAndOpensTheChosenOnesSheet() {
        // The toolbar search action replaces the menu with a search field and a result list.
        tap(activity.findViewById<View>(R.id.action_search))
        waitFor { activity.findViewById<View?>(R.id.searchField)?.isShown == true }
        val field = activity.findViewById<EditText>(R.id.searchField)
        val list = activity.findViewById<RecyclerView>(R.id.searchResults)
        field.setText("xyz")
        // A query that matches no name empties the results at once, with no wait.
        assertEquals(0, list.adapter!!.itemCount)
        field.setText("pep")
        waitFor { visibleTexts(list).contains("Pepperoni") }
        // "pep" matches exactly one product.
        assertEquals(1, list.adapter!!.itemCount)
        click(list, "Pepperoni")
        waitFor { sheet(ProductFragment::class.java)?.view != null }
        // The sheet that opens is for product id "p2", the Pepperoni that was tapped.
        assertEquals("p2", (sheet(ProductFragment::class.java) as ProductFragment).product.id)
        // Taps the first ImageButton in the toolbar; afterwards the field is hidden and the pager
        // is back.
        tap(activity.findViewById<View>(R.id.toolbarBinding).find(ImageButton::class.java)!!)
        assertFalse(field.isShown)
        assertTrue(pager()!!.isShown)
    }

    @Test
    fun aProductGroupSheetListsItsProductsCheapestFirstAndAddsTheChosenOne() {
        // Opens the group directly through the navigator, with p8 and p9 in that order, so the
        // order on screen comes from the sheet itself.
        activity.navigator.openProductGroup(ProductGroup(name = "Drinks", catId = "c3", productIds = listOf("p8", "p9")))
        waitFor { sheet(ProductGroupFragment::class.java)?.view != null }
        val root = sheet(ProductGroupFragment::class.java)!!.root()
        waitFor { visibleTexts(root).contains("Cola 500ml") }
        // Keeping only names that end in "500ml" drops the title and other labels, so the
        // comparison covers just the product order: Water, then Cola.
        assertEquals(listOf("Water 500ml", "Cola 500ml"), visibleTexts(root).filter { it.endsWith("500ml") })
        click(root, "Cola 500ml")
        // Tapping a product only selects it; the checkout button adds it, and the total of 1.8
        // matches adding Cola from the menu page.
        tap(shown(root, R.id.checkoutButton)!!)
        waitFor { basket.calculatedResponse?.basketTotal != null }
        assertEquals(1.8, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun openSheetsKeepTheirContentWhenTheActivityIsRecreated() {
        // Recreation builds a new MainActivity, so activity is reassigned before any view lookup;
        // the pause lets fragments restore before top() reads the sheet on top.
        fun recreate(): View {
            controller.recreate()
            activity = controller.get()
            waitFor(1500) { false }
            return top()
        }
        // Reopens the menu and taps the deals card, which opens the "Deals for one" group.
        fun openDealsForOne() {
            activity.navigator.openMenu()
            waitFor { visibleTexts(activity.window.decorView).contains("Deals for one") }
            tap(shown(activity.window.decorView, R.id.addressItemActionButton)!!)
        }
        activity.navigator.openProductGroup(ProductGroup(name = "Drinks", catId = "c3", productIds = listOf("p8", "p9")))
        waitFor { sheet(ProductGroupFragment::class.java)?.view != null }
        // The product group sheet comes back with its title and both products.
        assertTrue(visibleTexts(recreate()).containsAll(listOf("Drinks", "Water 500ml", "Cola 500ml")))
        tap(top().findViewById(R.id.backButton))
        openDealsForOne()
        // The deal group sheet keeps its list of deals across recreation.
        assertTrue(visibleTexts(recreate()).containsAll(listOf("Deals for one", "Pizza & drink", "Pizza & side")))
        tap(top().findViewById(R.id.closeButton))
        openDealsForOne()
        // Row 1 opens "Pizza & side"; addToOrder shows its steps, and row 1 of those steps opens
        // the product picker for that step.
        tap(row(top(), R.id.recyclerView, 1))
        tap(top().findViewById(R.id.addToOrderButton))
        tap(row(top(), R.id.recycler, 1).findViewById(R.id.productItemActionButton))
        // After recreation the picker still lists its products, Garlic bread and Chicken wings
        // among them.
        assertTrue(visibleTexts(recreate()).containsAll(listOf("Garlic bread", "Chicken wings")))
    }

    @Test
    fun aSwapOfferedForGarlicBreadAddsTheCheesyBreadInstead() {
        // Page 2 lists Garlic bread.
        pager()!!.currentItem = 2
        waitFor { visibleTexts(activity.window.decorView).contains("Garlic bread") }
        click(activity.window.decorView, "Garlic bread")
        // The offer dialog is searched for only among the child fragments of the top-level
        // fragments.
        val offer = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is com.quavebex.dominos.ui.main.dialog.UpSellDialog }
        click(offer.root(), "Yes, please")
        waitFor { basket.calculatedResponse?.basketTotal != null }
        // The basket holds one product whose one id is "s61", the swapped item; single() throws if
        // that product carries more than one id.
        assertEquals(listOf("s61"), basket.basket.basketProducts?.map { it?.ids?.single() })
        assertEquals(4.5, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun aLargeClassicPizzaShowsItsToppingsAndOneMoreIsPricedAndAddedWithItsSpec() {
        val sheet = openPizza("Margherita")
        assertTrue(visibleTexts(sheet).containsAll(listOf("Classic", "Tomato sauce, mozzarella", "Toppings: Sauce")))
        assertEquals("12.00 €", price(sheet))
        // Row 2 of the toppings list adds one more topping, which moves the price from 12.00 € to
        // 13.50 €, 1.50 more.
        tap(row(sheet, R.id.materialsRecycler, 2).findViewById(R.id.material))
        assertEquals("13.50 €", price(sheet))
        tap(sheet.findViewById<View>(R.id.addToBasketContainer))
        waitFor { basket.calculatedResponse?.basketTotal != null }
        // The basket line has ids ["s13"] and toppings t1, t3 and t4, and its priced total matches
        // the sheet at 13.5.
        assertEquals(listOf(listOf("s13")), basket.basket.basketProducts?.map { it?.ids })
        assertEquals(listOf("t1", "t3", "t4"), basket.basket.basketProducts!!.single()!!.toppings?.map { it?.id })
        assertEquals(13.5, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun theHalfAndHalfSheetPricesAndAddsBothHalves() {
        val sheet = openPizza("Half & half")
        assertTrue(visibleTexts(sheet).containsAll(listOf("Half & half", "Choose the first half", "Choose the second half")))
        // For half i the picker's row i is chosen: row 0 for the first half and row 1 for the
        // second.
        listOf(R.id.firstHalf, R.id.secondHalf).forEachIndexed { i, half ->
            tap(sheet.findViewById<View>(half).findViewById(R.id.productItemActionButton))
            tap(row(top(), R.id.productsList, i))
        }
        // Waits for the price text to be filled in after both picks.
        waitFor { price(sheet).isNotEmpty() }
        assertEquals("13.50 €", price(sheet))
        tap(sheet.findViewById<View>(R.id.addToBasketContainer))
        waitFor { basket.calculatedResponse?.basketTotal != null }
        // Both halves go into one basket line with ids s13 and s23, priced together at 13.5.
        assertEquals(listOf(listOf("s13", "s23")), basket.basket.basketProducts?.map { it?.ids })
        assertEquals(13.5, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }

    @Test
    fun pizzaAndSideIsPricedAndAddedFromItsGroup() {
        // The deals card is on the page shown right after setup.
        waitFor { visibleTexts(activity.window.decorView).contains("Deals for one") }
        tap(shown(activity.window.decorView, R.id.addressItemActionButton)!!)
        tap(row(top(), R.id.recyclerView, 1))
        tap(top().findViewById(R.id.addToOrderButton))
        val sheet = top()
        assertTrue(visibleTexts(sheet).containsAll(listOf("Pizza & side", "Large pizzas only.")))
        (0..1).forEach { step ->
            assertNull(shown(sheet, R.id.addToBasketContainer))
            // Before each step the add button must still be hidden. Step row [step] then opens the
            // picker, and the picker's row 1 is chosen in both steps.
            tap(row(sheet, R.id.recycler, step).findViewById(R.id.productItemActionButton))
            tap(row(top(), R.id.productsList, 1))
        }
        waitFor { price(sheet).isNotEmpty() }
        assertEquals("13.90 €", price(sheet))
        tap(sheet.findViewById<View>(R.id.addToBasketContainer))
        // A deal is priced as a combo, so the wait is for a non-empty combos list rather than for
        // a total.
        waitFor { basket.calculatedResponse?.combos?.isNotEmpty() == true }
        // The basket records it as combo "d2", and the total of 13.9 matches the sheet.
        assertEquals(listOf("d2"), basket.basket.comboObjects?.map { it?.comboId })
        assertEquals(13.9, basket.calculatedResponse!!.basketTotal!!, 0.001)
    }
}
